// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1): an effect with its time left and level.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19564_() {
        return amplifier;
    }

    /** Counts down one tick, running the effect's scheduled action; false once it has run out. */
    public boolean tick(LivingEntity entity) {
        if (effect.isDurationEffectTick(duration, amplifier)) effect.applyEffectTick(entity, amplifier);
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x" + (amplifier + 1) + ", " + duration + " ticks";
    }
}
