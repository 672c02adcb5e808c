/*
 * Drives a dash across several calls using mob.actionTicks, which is read and then incremented on
 * each call. The call that sees 0 launches the dash: it aims at the entity from m_5448_ if there
 * is one and sets a velocity. It then breaks blocks and damages entities along a LaserHitbox built
 * from that velocity, and plays sound and particles. Calls that see 1 to 4 read the m_20184_
 * vector again, end early if its length is below 0.1, and otherwise hit entities along it up to
 * the first block. The call that sees 5 or more winds down and picks the next action state at
 * random. The launch branch runs only if actionTicks is 0 on entry.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModParticleTypes;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.ServerLevelRelatedUtils;
import com.lanronia.invasioncodered.util.math.LaserHitbox;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class GashslitDashAction {

    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        // Post-increment: the local holds the value from before the call, so the first call sees 0
        // while the field becomes 1.
        int actionTicks = mob.actionTicks++;

        if (actionTicks == 0) { // first tick -> start dash
            final Entity target = mob.m_5448_();
            // Matched by m_20242_(false) in both the early-stop and wind-down branches.
            mob.m_20242_(true);
            final double width = mob.m_20205_();
            // The base distance is eight widths, and it is scaled by 0.575 into a speed below.
            double moveDist = width * 8;
            Vec3 lookAngle = mob.m_20154_();
            ServerLevelRelatedUtils.sendParticles((ServerLevel) world, ParticleTypes.f_123777_,
                    x, y + width * 1.666, z, 40,
                    width * 0.5, width * 1.666, width * 0.5, 0.1);
            if (target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES,
                        new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
                // The direction uses only the horizontal x and z offsets to the target, so the
                // targeted dash gets a vertical speed of 0.
                Vec2 moveDirection = new Vec2((float) (target.m_20185_() - x), (float) (target.m_20189_() - z)).m_165902_();
                // m_14008_ receives the distance to the target, with moveDist and three times
                // moveDist as its other arguments.
                moveDist = Mth.m_14008_(mob.m_20270_(target), moveDist, moveDist * 3);
                // Each horizontal part is scaled by moveDist * 0.575. For example, a direction of
                // (1, 0) with moveDist 8 gives an x speed of 4.6.
                mob.m_20256_(new Vec3(moveDirection.f_82470_ * moveDist * 0.575,
                        0.0, moveDirection.f_82471_ * moveDist * 0.575));
            } else {
                // Without a target, the dash follows m_20154_ in all three axes, with the vertical
                // part scaled by 0.5153 instead of 0.575.
                mob.m_20256_(new Vec3(lookAngle.m_7096_() * moveDist * 0.575,
                        lookAngle.m_7098_() * moveDist * 0.5153,
                        lookAngle.m_7094_() * moveDist * 0.575));
            }
            // The hitbox is built from the vector just set, read back through m_20184_, so its
            // length equals that vector's length.
            Vec3 lookVec = mob.m_20184_();

            LaserHitbox hitbox = new LaserHitbox(x, y + width * 2, z, lookVec, lookVec.m_82553_(), width * 3);

            // The factor is 1.46 in the second phase and 3.53 otherwise. With attribute 10 and
            // multiplier 1, that gives 14.6 and 35.3.
            final float attackDamage = (float) mob.m_21051_(Attributes.f_22281_).m_22135_() *
                    (mob.isIn2Phase() ? 1.46f : 3.53f) *
                    InvasionCodeRedConfig.GASHSLIT_DAMAGE_MULTIPLIER.get().floatValue();
            // Launch block breaking has no phase check. It needs only the griefing event and the
            // per-block checks, and it runs before entities are hit.
            if (ForgeEventFactory.getMobGriefingEvent(mob.m_9236_(), mob)) {
                for (BlockPos blockpos : hitbox.getIntersectingBlocks()) {
                    BlockState blockstate = world.m_8055_(blockpos);
                    if (EntityUtil.canDestroy(blockstate) && ForgeEventFactory.onEntityDestroyBlock(mob, blockpos, blockstate)) {
                        world.m_46953_(blockpos, true, mob);
                    }
                }
            }
            List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(),
                    e -> true);
            for (LivingEntity entityiterator : targets) {
                if (entityiterator != mob && entityiterator.m_142066_() && hitbox.isColliding(entityiterator.m_20182_(),
                        entityiterator.m_20205_(), entityiterator.m_20206_())) {
                    entityiterator.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage);
                }
            }
            world.m_5594_(null, BlockPos.m_274561_(x, y, z),
                    InvasioncoderedsweegyportModSounds.GASH_DASH.get(), SoundSource.HOSTILE, 2, 1);
            ServerLevelRelatedUtils.sendRayRandomSpread((ServerLevel) world,
                    InvasioncoderedsweegyportModParticleTypes.GASHSLIT_SMOKE_PARTICLE.get(),
                    mob.m_20182_(), lookVec, lookVec.m_82553_(), 0.5,
                    new Vec3(width * 0.5, mob.m_20206_() * 0.5, width * 0.5), 1);
            ServerLevelRelatedUtils.sendRayRandomSpread((ServerLevel) world,
                    InvasioncoderedsweegyportModParticleTypes.GASHSLIT_SLASH_BARRAGE_PARTICLE.get(),
                    mob.m_20182_(), lookVec, lookVec.m_82553_(), 3,
                    new Vec3(width * 0.5, mob.m_20206_() * 0.5, width * 0.5), 1);

        } else if (actionTicks < 5) { // second to fifth tick -> update
            Vec3 lookVec = mob.m_20184_();
            // A vector shorter than 0.1 ends the dash at once with state 0, even before the
            // wind-down branch.
            if (lookVec.m_82553_() < 0.1) {
                mob.setActionState(0);
                mob.setInAction(false);
                mob.setSwingType(1, false);
                mob.m_20242_(false);
            } else {
                double width = mob.m_20205_();
                Vec3 startPos = new Vec3(x, y + width * 2, z);
                Vec3 maxEndPos = startPos.m_82549_(lookVec);
                // The ray starts two widths above y, stops at block outlines and ignores fluids,
                // so the hitbox is cut short at the first block it meets.
                BlockHitResult blockHitResult = world.m_45547_(new ClipContext(startPos, maxEndPos,
                        ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, mob));
                // With no block hit, the hitbox uses the full length of the vector.
                double actualDistance = blockHitResult.m_6662_() == HitResult.Type.BLOCK ?
                        startPos.m_82554_(blockHitResult.m_82450_()) : lookVec.m_82553_();
                LaserHitbox hitbox = new LaserHitbox(startPos, lookVec, actualDistance, width * 3);

                // These ticks use a flat factor of 2, with no config multiplier, no phase check
                // and no block breaking.
                final float attackDamage = (float) mob.m_21051_(Attributes.f_22281_).m_22135_() * 2;
                List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(),
                        e -> true);
                for (LivingEntity entityiterator : targets) {
                    if (entityiterator != mob && entityiterator.m_142066_() && hitbox.isColliding(entityiterator.m_20182_(),
                            entityiterator.m_20205_(), entityiterator.m_20206_())) {
                        entityiterator.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage);
                    }
                }
                ServerLevelRelatedUtils.sendRayRandomSpread((ServerLevel) world,
                        InvasioncoderedsweegyportModParticleTypes.GASHSLIT_SMOKE_PARTICLE.get(),
                        mob.m_20182_(), lookVec, lookVec.m_82553_(), 0.5,
                        new Vec3(width * 0.5, mob.m_20206_() * 0.5, width * 0.5), 1);
                ServerLevelRelatedUtils.sendRayRandomSpread((ServerLevel) world,
                        InvasioncoderedsweegyportModParticleTypes.GASHSLIT_SLASH_BARRAGE_PARTICLE.get(),
                        mob.m_20182_(), lookVec, lookVec.m_82553_(), 3,
                        new Vec3(width * 0.5, mob.m_20206_() * 0.5, width * 0.5), 1);
            }

        } else { // sixth tick -> end dash
            mob.setInAction(false);
            mob.setSwingType(1, false);
            // Halves the m_20184_ vector as the dash ends.
            mob.m_20256_(mob.m_20184_().m_82490_(0.5));
            mob.m_20242_(false);
            // The roll picks the next state: below 0.2 (20%) gives state 9, 0.2 up to 0.5 (30%)
            // gives state 6, and the rest (50%) gives state 0.
            double anotherAttackChance = Math.random();
            if (anotherAttackChance < 0.2) {
                mob.setActionState(9);
                // (int)(random * 2) + 2 gives either 2 or 3 shots.
                mob.rangeAttackShootCount = (int) (Math.random() * 2) + 2;
            } else if (anotherAttackChance < 0.5) {
                mob.setActionState(6);
            } else {
                mob.setActionState(0);
            }
        }
    }
}
