/*
 * While the mob's action state is 9, snaps m_146922_, f_20883_ and f_20885_ to the heading of the
 * horizontal velocity; every other state uses the inherited BodyRotationControl logic.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.control;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManBodyRotationControl extends BodyRotationControl {
    private final StoneCutterManEntity mob;

    public StoneCutterManBodyRotationControl(StoneCutterManEntity mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void m_8121_() {
        if (mob.getActionState() == 9) {
            // 朝向速度
            final Vec3 velocity = mob.m_20184_();
            final double horizontalSpeedSqr = velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_;
            // Near-zero horizontal speed leaves the previous yaw unchanged.
            if (horizontalSpeedSqr > 0.000001) {
                // Radians are turned into degrees by f_144834_, the float form of 180/pi, then offset
                // by -90.
                final float yaw = (float) (Mth.m_14136_(velocity.f_82481_, velocity.f_82479_) * Mth.f_144834_) - 90;

                // For example, velocity (0, y, 1) gives atan2(1, 0), which is 90 degrees, so the
                // yaw is 0; velocity (1, y, 0) gives a yaw of -90.
                mob.m_146922_(yaw);
                mob.f_20883_ = yaw;
                mob.f_20885_ = yaw;
            }
        } else {
            super.m_8121_();
        }
    }
}
