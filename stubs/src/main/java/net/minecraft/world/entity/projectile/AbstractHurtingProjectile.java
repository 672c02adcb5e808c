// Stand-in for net.minecraft.world.entity.projectile.AbstractHurtingProjectile (Minecraft 1.20.1): flies straight without
// gravity, speeding up by its power and slowing by air, until it hits an entity or a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_;
    public double f_36814_;
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Server only here, and it flies on after its owner is gone, where the game discards it.
        if (m_9236_().m_5776_()) return;
        Vec3 motion = m_20184_();
        HitResult flight = flightHit();
        if (flight.m_6662_() != HitResult.Type.MISS) m_6532_(flight);
        if (m_213877_()) return;
        Vec3 to = flight.m_82450_();
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Fixed 0.95 inertia; the game uses 0.8 in water.
        m_20334_((motion.f_82479_ + f_36813_) * 0.95, (motion.f_82480_ + f_36814_) * 0.95, (motion.f_82481_ + f_36815_) * 0.95);
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) m_5790_(entityHit);
        else if (result instanceof BlockHitResult blockHit) m_8060_(blockHit);
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }
}
