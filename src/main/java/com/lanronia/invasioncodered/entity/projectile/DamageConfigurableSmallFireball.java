package com.lanronia.invasioncodered.entity.projectile;

import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

/** A small fireball that sets what it hits on fire for 5 seconds, as the vanilla one does, but deals its own damage instead of 5. */
public class DamageConfigurableSmallFireball extends SmallFireball {
    public float damage = 5.0F;

    public DamageConfigurableSmallFireball(PlayMessages.SpawnEntity packet, Level level) {
        this(InvasioncoderedsweegyportModEntities.DAMAGE_CONFIGURABLE_SMALL_FIREBALL.get(), level);
    }

    public DamageConfigurableSmallFireball(EntityType<? extends DamageConfigurableSmallFireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        result.m_82443_().m_20254_(5);
        result.m_82443_().m_6469_(this.m_269291_().m_269299_(this, this.m_19749_() instanceof LivingEntity owner ? owner : null), this.damage);
    }
}
