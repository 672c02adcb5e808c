// Stand-in for net.minecraft.world.entity.decoration.LeashFenceKnotEntity (Minecraft 1.20.1): the knot a leash ties to a fence.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Extends plain Entity, unlike the game's knot, a hanging entity that is removed once its fence is
 * gone.
 */
public class LeashFenceKnotEntity extends Entity {
    public LeashFenceKnotEntity(EntityType<? extends LeashFenceKnotEntity> type, Level level) {
        super(type, level);
    }

    /** The knot already on the fence at pos, or a new one put there. */
    public static LeashFenceKnotEntity m_31844_(Level level, BlockPos pos) {
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.375;
        double z = pos.m_123343_() + 0.5;
        for (LeashFenceKnotEntity knot : level.m_6443_(LeashFenceKnotEntity.class, new AABB(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1), e -> true)) {
            if (knot.m_20183_().equals(pos)) return knot;
        }
        LeashFenceKnotEntity knot = new LeashFenceKnotEntity(EntityType.f_20464_, level);
        knot.m_6034_(x, y, z);
        level.m_7967_(knot);
        return knot;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
