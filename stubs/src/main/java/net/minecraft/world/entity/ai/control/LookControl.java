// Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1): turns the head (and pitch) toward a
// wanted point at limited speeds for a couple of ticks after each request.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_24940_;
    protected double f_24941_;
    protected double f_24942_;
    protected double f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_148051_(Entity entity) {
        m_24960_(entity, 10.0F, 40.0F);
    }

    public void m_24960_(Entity entity, float deltaYaw, float deltaPitch) {
        // Always aims at the eye height, where the real control uses the bounding-box middle for
        // an entity that is not living.
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), deltaYaw, deltaPitch);
    }

    public void m_24946_(double x, double y, double z) {
        m_24950_(x, y, z, 10.0F, 40.0F);
    }

    public void m_24950_(double x, double y, double z, float deltaYaw, float deltaPitch) {
        f_24941_ = x;
        f_24942_ = y;
        f_24943_ = z;
        f_24938_ = deltaYaw;
        f_24939_ = deltaPitch;
        f_24940_ = 2;
    }

    public void m_8128_() {
        if (m_8106_()) f_24937_.m_146926_(0.0F);
        // Once the cooldown ends, the real control eases the head back toward the body yaw; this
        // stub leaves the head where it is.
        if (f_24940_ <= 0) return;
        f_24940_--;
        double dx = f_24941_ - f_24937_.m_20185_();
        double dy = f_24942_ - f_24937_.m_20188_();
        double dz = f_24943_ - f_24937_.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        f_24937_.m_5616_(Mth.m_14148_(f_24937_.m_6080_(), yaw, f_24938_));
        f_24937_.m_146926_(Mth.m_14148_(f_24937_.m_146909_(), pitch, f_24939_));
    }

    protected boolean m_8106_() {
        return true;
    }
}
