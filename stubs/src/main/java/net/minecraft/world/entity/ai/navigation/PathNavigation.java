// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1): walks straight at a point or
// after an entity, handing the move control its wanted position each tick, and is done on arrival.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    @Nullable
    protected Path f_26496_;
    protected double f_26497_;

    public PathNavigation(Mob mob) {
        this.f_26494_ = mob;
    }

    @Nullable
    public final Path m_26524_(double x, double y, double z, int accuracy) {
        // Always a one-point straight path and never null. The real method searches the terrain
        // and gives null when no path is found.
        return new Path(new Vec3(x, y, z), null);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(m_26524_(x, y, z, 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26536_(new Path(entity.m_20182_(), entity), speed);
    }

    public boolean m_26536_(@Nullable Path path, double speed) {
        this.f_26496_ = path;
        this.f_26497_ = speed;
        return path != null;
    }

    public boolean m_26571_() {
        return f_26496_ == null;
    }

    public void m_26573_() {
        f_26496_ = null;
    }

    public void tick() {
        if (f_26496_ == null) return;
        Vec3 target = f_26496_.target();
        double dx = target.f_82479_ - f_26494_.m_20185_();
        double dz = target.f_82481_ - f_26494_.m_20189_();
        double arrival = f_26494_.m_20205_() / 2.0 + 1.0;
        if (dx * dx + dz * dz < arrival * arrival) {
            f_26496_ = null;
            return;
        }
        f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
}
