// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1): where an explosion happened and how big it was.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Explosion(@Nullable Entity source, Vec3 center, float radius) {
}
