// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1): the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed", Attributes.f_22279_, 0.2, true);
    public static final MobEffect f_19600_ = new MobEffect("strength", Attributes.f_22281_, 3.0, false);
    /** Heals one point every (50 >> amplifier) ticks. */
    public static final MobEffect f_19605_ = new MobEffect("regeneration", null, 0, false) {
        @Override
        public boolean isDurationEffectTick(int duration, int amplifier) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public void applyEffectTick(LivingEntity entity, int amplifier) {
            entity.m_5634_(1.0F);
        }
    };
    /** Each level takes a fifth off incoming damage; LivingEntity.m_6469_ applies it. */
    public static final MobEffect f_19606_ = new MobEffect("resistance", null, 0, false);
}
