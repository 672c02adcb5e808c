// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): the server world. Every player in it tracks every
// entity (start/stopSeenByPlayer), and particles sent are recorded as bursts.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public record Particles(ParticleOptions type, int count, Vec3 position) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, count, new Vec3(x, y, z)));
        // The real method returns how many players it sent to, not the particle count.
        return count;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity entity : getEntities()) {
            if (entity.m_20148_().equals(uuid)) return entity;
        }
        return null;
    }

    @Override
    protected void onAdded(Entity entity) {
        // Real tracking depends on distance; here every pair starts at once.
        for (Entity other : getEntities()) {
            if (other == entity) continue;
            if (entity instanceof ServerPlayer player) other.m_6457_(player);
            if (other instanceof ServerPlayer player) entity.m_6457_(player);
        }
    }

    @Override
    protected void onRemoved(Entity entity) {
        for (Entity other : getEntities()) {
            if (entity instanceof ServerPlayer player) other.m_6452_(player);
            if (other instanceof ServerPlayer player) entity.m_6452_(player);
        }
    }
}
