// Stand-in for net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.20.1): each tick it has a wanted position,
// turns the mob toward it through m_24991_ and walks at the speed modifier times the movement speed attribute.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speedModifier;
        hasWanted = true;
    }

    /**
     * Only the move-to case exists here. The real control also strafes, and it jumps when the
     * wanted position is above its step height.
     */
    public void m_8128_() {
        if (!hasWanted) {
            f_24974_.m_7910_(0.0F);
            return;
        }
        hasWanted = false;
        double dx = f_24975_ - f_24974_.m_20185_();
        double dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dz * dz < 2.5E-7) {
            f_24974_.m_7910_(0.0F);
            return;
        }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
    }

    protected float m_24991_(float sourceAngle, float targetAngle, float maximumChange) {
        return Mth.m_14148_(sourceAngle, targetAngle, maximumChange);
    }
}
