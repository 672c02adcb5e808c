/*
 * Each call advances actionTicks and keeps the mob in place. While shots remain, it also turns
 * toward the target. shoot builds each projectile from the mob's attack damage attribute and the
 * config multiplier, aims it and adds it to the level.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.entity.projectile.GashSlitSlashProjectileEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

/**
 * From tick 5, one slash every 10 ticks at the target while shots remain (the big slash in the second phase); ends 10
 * ticks after the last shot, or at once without a target. actionProgress keeps the tick of the last shot.
 */
public class GashslitShootAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            mob.endAction();
            return;
        }
        if (actionTicks == 0) mob.setInAction(true);
        mob.standStill();
        if (mob.rangeAttackShootCount > 0) {
            mob.faceTarget(30);
            // With three shots, the slashes go out on ticks 5, 15 and 25, and the action ends on
            // tick 35.
            if (actionTicks >= 5 && (actionTicks - 5) % 10 == 0) {
                shoot(mob, target);
                mob.rangeAttackShootCount--;
                // The end check in the else branch counts its 10 ticks from this value, so it has
                // to be set on every shot.
                mob.actionProgress = actionTicks;
            }
        } else if (actionTicks >= mob.actionProgress + 10) {
            mob.endAction();
        }
    }

    private static void shoot(GashslitEntity mob, LivingEntity target) {
        // Both types create the same class, so the phase only chooses which registered type, and
        // so which box size, is spawned.
        GashSlitSlashProjectileEntity slash = (mob.isIn2Phase() ? InvasioncoderedsweegyportModEntities.GASHSLIT_SLASH_BIG_PROJECTILE
                : InvasioncoderedsweegyportModEntities.GASH_SLIT_SLASH_PROJECTILE).get().m_20615_(mob.m_9236_());
        slash.m_5602_(mob);
        // For example, an attack damage of 10 and a multiplier of 1.5 give 15 damage per slash.
        slash.damage = (float) mob.m_21133_(Attributes.f_22281_) * InvasionCodeRedConfig.GASHSLIT_DAMAGE_MULTIPLIER.get().floatValue();
        // Subtracting half the slash's own height centres it on the mob's eye level.
        slash.m_6034_(mob.m_20185_(), mob.m_20188_() - slash.m_20206_() / 2, mob.m_20189_());
        // Aims from the mob's eyes at the middle of the target's height, at speed 1.6 with no
        // spread.
        slash.m_6686_(target.m_20185_() - mob.m_20185_(), target.m_20227_(0.5) - mob.m_20188_(), target.m_20189_() - mob.m_20189_(), 1.6F, 0);
        mob.m_9236_().m_7967_(slash);
        mob.m_5496_(SoundEvents.f_12317_, 2.0F, 0.6F);
    }
}
