// Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1): the damage type keys in use.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268631_ = key("in_fire");
    public static final ResourceKey<DamageType> FALL = key("fall");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");

    /**
     * These keys omit the damage-type registry name that Minecraft's keys carry.
     */
    private static ResourceKey<DamageType> key(String name) {
        return new ResourceKey<>(new ResourceLocation(name));
    }
}
