/*
 * A goal that makes a mob walk away from its current target while that target is alive and near.
 * m_8036_ picks a random spot away from the target, keeps it only if the spot is no closer to the
 * target than the mob is, and stores a path to it. m_8056_ then follows that stored path, so it
 * relies on m_8036_ having just succeeded. m_8045_ keeps the goal running while it holds, and
 * m_8041_ stops navigation and clears toAvoid.
 */
package com.lanronia.invasioncodered.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class AvoidTargetGoal extends Goal {
    protected final PathfinderMob mob;
    protected LivingEntity toAvoid;
    protected final double walkSpeedModifier;
    protected final float maxDist;
    protected double stopDist;
    protected Path path;
    protected final PathNavigation pathNav;

    public AvoidTargetGoal(PathfinderMob pMob, float pMaxDist, double pWalkSpeedModifier) {
        this.mob = pMob;
        this.maxDist = pMaxDist;
        this.walkSpeedModifier = pWalkSpeedModifier;
        this.pathNav = pMob.m_21573_();
        // Only MOVE is claimed, so goals that use other flags can still run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        if(target != null && target.m_6084_()) {
            // The trigger radius grows with the target's m_20205_. With maxDist 6 and m_20205_ 2,
            // the bound is (6 + 1)^2 = 49, so the goal starts only while m_20280_ is at most 49.
            if(mob.m_20280_(target) > (float)Math.pow(maxDist + target.m_20205_() / 2.0, 2)) {
                return false;
            }
        } else {
            return false;
        }
        toAvoid = target;
        // The candidate is drawn with 16 and 7 relative to the target's position, and null means
        // no spot was found.
        Vec3 vec3 = DefaultRandomPos.m_148407_(this.mob, 16, 7, this.toAvoid.m_20182_());
        if (vec3 == null) {
            return false;
        }
        else if (this.toAvoid.m_20275_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_) < this.toAvoid.m_20280_(this.mob)) {
            return false;
        }
        else {
            this.path = this.pathNav.m_26524_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0);

            // stopDist is the trigger radius times 1.5, squared. With maxDist 6 and width 2 that
            // gives (7 * 1.5)^2 = 110.25, so fleeing goes on past the point where it started.
            this.stopDist =  Math.pow((maxDist + toAvoid.m_20205_() / 2.0) * 1.5, 2);
            // When no path is built the goal does not start, so m_8056_ never receives a null
            // path.
            return this.path != null;
        }
    }

    @Override
    public boolean m_8045_() {
        // Any positive f_20916_ ends the goal at once.
        if(toAvoid != null && toAvoid.m_6084_() && mob.f_20916_ <= 0) {
            if(mob.m_20280_(toAvoid) > stopDist) {
                return false;
            }
        } else {
            return false;
        }
        return !this.pathNav.m_26571_();
    }

    @Override
    public void m_8056_() {
        this.pathNav.m_26536_(this.path, this.walkSpeedModifier);
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_148051_(toAvoid);
    }

    @Override
    public void m_8041_() {
        this.pathNav.m_26573_();
        // With toAvoid null, m_8045_ fails until m_8036_ picks a target again.
        this.toAvoid = null;
    }
}
