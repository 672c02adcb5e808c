// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1): a thrown or shot entity with an owner.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null && m_9236_() instanceof ServerLevel server) cachedOwner = server.m_8791_(ownerUUID);
        return cachedOwner;
    }

    /** Sets off along the direction at the velocity, spread at random by the inaccuracy, facing its flight. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy,
                f_19796_.m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy, f_19796_.m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy);
        m_20256_(direction.m_82490_(velocity));
        m_37283_();
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    protected void m_37283_() {
        Vec3 motion = m_20184_();
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
    }

    /**
     * What this tick's flight meets first: a living entity it may hit, else a block, else a miss located at the end of
     * the flight.
     */
    protected HitResult flightHit() {
        Vec3 from = m_20182_();
        BlockHitResult blockHit = m_9236_().clipBlocks(from, from.m_82549_(m_20184_()));
        Entity hit = m_9236_().firstEntityOnPath(this, from, blockHit.m_82450_(), 0.3, this::m_5603_);
        return hit != null ? new EntityHitResult(hit) : blockHit;
    }

    /** Whether this projectile may hit the entity: living, not itself, not its owner. */
    protected boolean m_5603_(Entity target) {
        return target != this && target.m_6084_() && target != m_19749_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
    }
}
