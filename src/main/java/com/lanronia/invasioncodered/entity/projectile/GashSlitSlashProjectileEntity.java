package com.lanronia.invasioncodered.entity.projectile;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flying slash, used by the slash, the big slash and the dragon. It flies straight at its velocity, cuts each living
 * thing it passes through once (never its owner or the owner's allies) for its damage, and is gone on reaching a block
 * or after 40 ticks.
 */
public class GashSlitSlashProjectileEntity extends Projectile {
    private static final int LIFETIME = 40;
    public float damage;
    private final Set<Entity> alreadyHit = Collections.newSetFromMap(new IdentityHashMap<>());

    public GashSlitSlashProjectileEntity(EntityType<? extends GashSlitSlashProjectileEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;
        Vec3 from = this.m_20182_();
        Vec3 motion = this.m_20184_();
        BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(from, from.m_82549_(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        boolean hitBlock = blockHit.m_6662_() == HitResult.Type.BLOCK;
        Vec3 to = hitBlock ? blockHit.m_82450_() : from.m_82549_(motion);
        Entity owner = this.m_19749_();
        for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82369_(to.m_82546_(from)),
                e -> e != owner && (owner == null || !owner.m_7307_(e)) && !this.alreadyHit.contains(e))) {
            this.alreadyHit.add(target);
            target.m_6469_(this.m_269291_().m_269299_(this, owner instanceof LivingEntity living ? living : null), this.damage);
        }
        this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        this.m_37283_();
        if (hitBlock || this.f_19797_ >= LIFETIME) this.m_146870_();
    }

}
