// Stand-in for net.minecraft.world.level.pathfinder.Path (Minecraft 1.20.1): the stand-in walks straight, so a path is its end.
package net.minecraft.world.level.pathfinder;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final Vec3 end;
    @Nullable
    private final Entity followed;

    public Path(Vec3 end, @Nullable Entity followed) {
        this.end = end;
        this.followed = followed;
    }

    /** The followed entity's current position, or the fixed end. */
    public Vec3 target() {
        return followed != null ? followed.m_20182_() : end;
    }
}
