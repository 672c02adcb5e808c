// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1): builds the damage sources in use.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
        return new DamageSource(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource explosion(@Nullable Entity source) {
        return new DamageSource(DamageTypes.EXPLOSION, source, source);
    }

    /**
     * Builds a new source on each call, as inFire does; Minecraft hands out one cached instance of
     * each.
     */
    public DamageSource fall() {
        return new DamageSource(DamageTypes.FALL, null, null);
    }

    public DamageSource inFire() {
        return new DamageSource(DamageTypes.f_268631_, null, null);
    }
}
