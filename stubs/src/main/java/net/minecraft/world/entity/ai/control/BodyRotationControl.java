// Stand-in for net.minecraft.world.entity.ai.control.BodyRotationControl (Minecraft 1.20.1): a walking body faces where it
// walks and keeps the head within 75 degrees; a standing body turns to the head.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    private final Mob mob;

    public BodyRotationControl(Mob mob) {
        this.mob = mob;
    }

    public void m_8121_() {
        double dx = mob.m_20185_() - mob.xo;
        double dz = mob.m_20189_() - mob.zo;
        if (dx * dx + dz * dz > 2.5E-7) {
            mob.f_20883_ = mob.m_146908_();
            mob.f_20885_ = Mth.m_14148_(mob.f_20883_, mob.f_20885_, 75.0F);
        } else {
            mob.f_20883_ = mob.f_20885_;
        }
    }
}
