// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): flies under gravity, hurts the first
// living entity on its path by speed times base damage, and sticks in the first block it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private int knockback;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) return;
        if (inGround) {
            if (++life >= 1200) m_146870_();
            return;
        }
        Vec3 motion = m_20184_();
        HitResult flight = flightHit();
        Vec3 to = flight.m_82450_();
        if (flight instanceof EntityHitResult entityHit) {
            Entity hit = entityHit.m_82443_();
            // In the game a critical arrow adds a random bonus to this; no such bonus here.
            int damage = (int) Math.ceil(motion.m_82553_() * baseDamage);
            if (hit.m_6469_(m_269291_().arrow(this, m_19749_()), damage) && knockback > 0 && hit instanceof LivingEntity living) {
                Vec3 push = new Vec3(motion.f_82479_, 0, motion.f_82481_).m_82541_().m_82490_(knockback * 0.6);
                living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
            }
            // Removed even if the hurt is refused; the game bounces the arrow back.
            m_146870_();
        } else if (flight.m_6662_() == HitResult.Type.BLOCK) {
            m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
            m_20256_(Vec3.f_82478_);
            inGround = true;
        } else {
            m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
            // Air drag only; the game slows arrows in water to 0.6.
            m_20334_(motion.f_82479_ * 0.99, motion.f_82480_ * 0.99 - 0.05, motion.f_82481_ * 0.99);
            m_37283_();
        }
    }
}
