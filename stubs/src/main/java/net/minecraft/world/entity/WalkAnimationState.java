// Stand-in for net.minecraft.world.entity.WalkAnimationState (Minecraft 1.20.1): limb swing driven by the distance walked.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Eases the swing speed toward the distance moved this tick (scaled by 4, at most 1) and advances the swing. */
    public void update(float distanceMoved) {
        speedOld = speed;
        speed += (Math.min(distanceMoved * 4.0F, 1.0F) - speed) * 0.4F;
        position += speed;
    }

    public float m_267711_(float partialTicks) {
        return speedOld + (speed - speedOld) * partialTicks;
    }

    public float m_267590_(float partialTicks) {
        return position - speed * (1.0F - partialTicks);
    }

    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }

}
