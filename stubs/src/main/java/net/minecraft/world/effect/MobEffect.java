// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1): an effect that changes one attribute per level,
// or acts on its own schedule through applyEffectTick.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class MobEffect {
    private final String name;
    @Nullable
    private final Attribute attribute;
    private final double amountPerLevel;
    private final boolean multiplies;

    public MobEffect(String name, @Nullable Attribute attribute, double amountPerLevel, boolean multiplies) {
        this.name = name;
        this.attribute = attribute;
        this.amountPerLevel = amountPerLevel;
        this.multiplies = multiplies;
    }

    @Nullable
    public Attribute getAttribute() {
        return attribute;
    }

    /** The attribute change at this amplifier (0 is level I). */
    public double getAmount(int amplifier) {
        return amountPerLevel * (amplifier + 1);
    }

    public boolean multiplies() {
        return multiplies;
    }

    public boolean isDurationEffectTick(int duration, int amplifier) {
        return false;
    }

    public void applyEffectTick(LivingEntity entity, int amplifier) {
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
