/*
 * Runs one tick of a barrage charge, using barrageAtCooltime as its counter. While the counter is
 * below 36, each call keeps action state 2 and pushes the mob along m_20154_. It then hits living
 * entities inside a LaserHitbox that spans the movement from prevPos to m_20182_, plays a sound
 * and sprays slash particles along that path. On the first call after the counter reaches 36, it
 * resets the state, animation speed and counter and scales the m_20184_ vector by 0.3.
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

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class GashslitBarrageChargeAction {

    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        // The charge branch runs 36 times (counter 0 to 35), and the 37th call ends the action.
        if (mob.barrageAtCooltime < 36) {
            Entity target = mob.m_5448_();
            if (target != null) {
                // The second argument is read before the increment, so it goes from 0 on the first
                // call up to 175 on the 36th.
                mob.lookAt(target.m_146892_(), mob.barrageAtCooltime * 5);
            }
            mob.barrageAtCooltime++;
            mob.setActionState(2);
            Vec3 lookVec = mob.m_20154_();
            // Gives an animation speed from 4 to 8 inclusive, rolled again on every tick.
            mob.setAnimSpeed((int)(Math.random() * 5) + 4);
            // The horizontal parts of m_20154_ are tripled and the vertical part is halved.
            mob.m_20256_(new Vec3(lookVec.m_7096_() * 3.0, lookVec.m_7098_() * 0.5, lookVec.m_7094_() * 3.0));
            // lookVec is reassigned to the movement since the previous tick, so the hitbox and
            // particles follow that path and not the facing. prevPos is overwritten only after
            // this vector has been used.
            lookVec = mob.m_20182_().m_82546_(mob.prevPos);
            double width = mob.m_20205_();
            // The hitbox starts two widths above y, with a length equal to that movement and a
            // width of three mob widths.
            LaserHitbox hitbox = new LaserHitbox(x, y + width * 2, z, lookVec, lookVec.m_82553_(),
                    width * 3);
            // Damage is the attribute value times 1.53 times the config multiplier. For example,
            // attribute 10 and multiplier 1.0 give 15.3 on every tick of the charge.
            float attackDamage = (float) mob.m_21051_(Attributes.f_22281_).m_22135_() * 1.53f
                    * InvasionCodeRedConfig.GASHSLIT_DAMAGE_MULTIPLIER.get().floatValue();
            // The predicate accepts every entity, and the real filtering happens in the loop
            // below.
            List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(), e -> true);
            for (LivingEntity entityiterator : targets) {
                if (entityiterator != mob && entityiterator.m_142066_() && hitbox.isColliding(entityiterator.m_20182_(),
                        entityiterator.m_20205_(), entityiterator.m_20206_())) {
                    entityiterator.f_19802_ = 0; // Invincible Frame 무시
                    entityiterator.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage);
                }
            }
            world.m_5594_(null, BlockPos.m_274561_(x, y, z),
                    InvasioncoderedsweegyportModSounds.GASH_SLASH_BARRAGE.get(), SoundSource.HOSTILE, 2, (float) (0.5D + Math.random()));
            ServerLevelRelatedUtils.sendRayRandomSpread((ServerLevel) world,
                    InvasioncoderedsweegyportModParticleTypes.GASHSLIT_SLASH_BARRAGE_PARTICLE.get(),
                    mob.m_20182_(), lookVec, lookVec.m_82553_(), 1.5,
                    new Vec3(width * 0.5, mob.m_20206_() * 0.5, width * 0.5), 1);
            mob.prevPos = mob.m_20182_();

            // Blocks break only in the second phase when the griefing event allows it, and each
            // block must also pass EntityUtil.canDestroy and the destroy-block event.
            if (mob.isIn2Phase() && ForgeEventFactory.getMobGriefingEvent(mob.m_9236_(), mob)) {
                for (BlockPos blockpos : hitbox.getIntersectingBlocks()) {
                    BlockState blockstate = world.m_8055_(blockpos);
                    if (EntityUtil.canDestroy(blockstate) && ForgeEventFactory.onEntityDestroyBlock(mob, blockpos, blockstate)) {
                        world.m_46953_(blockpos, true, mob);
                    }
                }
            }


        } else {
            // The counter is reset here, so the next barrage charge starts again from 0.
            mob.setActionState(0);
            mob.setInAction(false);
            mob.setAnimSpeed(1);
            mob.barrageAtCooltime = 0;
            mob.m_20256_(mob.m_20184_().m_82490_(0.3));
        }
    }
}
