/*
 * Runs StoneCutterManEntity in a Host world and checks its opening scream and its health scaled by
 * GASHSLIT_HEALTH_MULTIPLIER. It also checks its boss bar, the states that hits lead to under
 * configured chances, the limits on how its health changes, its death sequence and reduced fall
 * damage. The remaining tests cover its allies, backing off after a melee hit and what its saved
 * tag restores. Config values are static and shared, so tests set them freely and restoreConfig
 * resets each one after every test.
 */
package com.lanronia.invasioncodered.entity.stonecutterman;

import static com.lanronia.invasioncodered.Fixtures.STURDY_HEALTH;
import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tick;
import static com.lanronia.invasioncodered.Fixtures.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class StoneCutterManEntityTest {
    private final Host host = new Host();

    private StoneCutterManEntity summon(double x, double y, double z) {
        return (StoneCutterManEntity) host.summon("invasioncodered:stone_cutter_man", x, y, z);
    }

    @AfterEach
    void restoreConfig() {
        // This runs after every test, whether it passed or not, so a value set by one test never
        // leaks into the next.
        InvasionCodeRedConfig.GASHSLIT_HEALTH_MULTIPLIER.set(1.0);
        InvasionCodeRedConfig.STONE_CUTTER_MAN_KNOCK_CHANCE.set(20);
        InvasionCodeRedConfig.STONE_CUTTER_MAN_SIDE_MOVE_CHANCE.set(30);
        InvasionCodeRedConfig.STONE_CUTTER_MAN_MELEE_COMBO_CHANCE.set(0.5);
    }

    @Test
    void screamsThenPicksActionsThatHurtItsTargetWhileTheBossBarFollowsHealth() {
        InvasionCodeRedConfig.GASHSLIT_HEALTH_MULTIPLIER.set(2.0);
        StoneCutterManEntity boss = summon(0, 0, 0);
        assertEquals(11, boss.getActionState());
        // 980 is 490, the health seen at multiplier 1.0 in healthDropsOnlyThroughHurt, doubled.
        assertEquals(980, boss.m_21223_());
        ServerPlayer player = sturdyPlayer(host, 0, 0, 5);
        assertTrue(boss.bossInfo.m_8324_().contains(player));

        Set<Integer> states = new HashSet<>();
        // Collects every state seen until more than three distinct ones have shown and the player
        // is hurt, or until 600 ticks pass.
        tickUntil(host, 600, () -> {
            states.add(boss.getActionState());
            return states.size() > 3 && player.m_21223_() < STURDY_HEALTH;
        });
        assertTrue(states.contains(10), "the scream readies the spam attack: " + states);
        assertTrue(states.stream().anyMatch(s -> s >= 3 && s <= 7), "melee, ram or jump: " + states);
        assertTrue(player.m_21223_() < STURDY_HEALTH);

        boss.m_6469_(boss.m_269291_().playerAttack(player), 98);
        tick(host, 1);
        // This compares against the boss's own m_21223_ over m_21233_ after one tick, so it holds
        // however much of the 98 was applied.
        assertEquals(boss.m_21223_() / boss.m_21233_(), boss.bossInfo.m_142717_(), 1e-6);
    }

    @Test
    void hitsKnockOrSideStepByTheConfiguredBands() {
        StoneCutterManEntity boss = summon(0, 0, 0);
        ServerPlayer player = sturdyPlayer(host, 0, 0, 5);
        // Each chance is pushed to 100 or 0 so every hit has one outcome: knock 100 gives 13, side
        // move 100 gives 14 or 15, and both at 0 leave state 0.
        InvasionCodeRedConfig.STONE_CUTTER_MAN_KNOCK_CHANCE.set(100);
        boss.m_6469_(boss.m_269291_().playerAttack(player), 1);
        assertEquals(13, boss.getActionState());

        InvasionCodeRedConfig.STONE_CUTTER_MAN_KNOCK_CHANCE.set(0);
        InvasionCodeRedConfig.STONE_CUTTER_MAN_SIDE_MOVE_CHANCE.set(100);
        boss.f_19802_ = 0;
        boss.m_6469_(boss.m_269291_().playerAttack(player), 1);
        assertTrue(boss.getActionState() == 14 || boss.getActionState() == 15);

        InvasionCodeRedConfig.STONE_CUTTER_MAN_SIDE_MOVE_CHANCE.set(0);
        // The state is reset to 0 first, so the last check shows that a hit with both chances at 0
        // leaves the state unchanged.
        boss.setActionState(0);
        boss.f_19802_ = 0;
        boss.m_6469_(boss.m_269291_().playerAttack(player), 1);
        assertEquals(0, boss.getActionState());
        // A fire source must not count as a hit at all.
        assertFalse(boss.m_6469_(boss.m_269291_().inFire(), 50));
    }

    @Test
    void healthDropsOnlyThroughHurt() {
        StoneCutterManEntity boss = summon(0, 0, 0);
        // Setting 100 is ignored and 490 stays; m_6469_ taking 10 lowers the health to 480, and
        // then setting 485, above that, takes effect.
        boss.m_21153_(100);
        assertEquals(490, boss.m_21223_());
        boss.m_6469_(boss.m_269291_().m_269333_(boss), 10);
        assertEquals(480, boss.m_21223_());
        boss.m_21153_(485);
        assertEquals(485, boss.m_21223_());
    }

    @Test
    void deathExplodesThenLiesDeadThenIsRemoved() {
        StoneCutterManEntity boss = summon(0, 0, 0);
        ServerPlayer player = sturdyPlayer(host, 0, 0, 3);
        // The killing blow moves the boss to state 19. Within 45 ticks an explosion must be
        // recorded, by which time the state is 1, and removal must follow within 85 more ticks.
        boss.m_6469_(boss.m_269291_().playerAttack(player), 1000);
        assertEquals(19, boss.getActionState());
        assertTrue(tickUntil(host, 45, () -> !host.server.explosions.isEmpty()));
        assertTrue(player.m_21223_() < STURDY_HEALTH, "the explosion hurts those near");
        assertEquals(1, boss.getActionState());
        assertTrue(tickUntil(host, 85, boss::m_213877_));
    }

    @Test
    void fallDamageIsScaledDown() {
        StoneCutterManEntity boss = summon(0, 20, 0);
        assertTrue(tickUntil(host, 100, boss::m_20096_));
        // A 20-block fall counts as 6, three past the safe height.
        assertEquals(487, boss.m_21223_());
    }

    @Test
    void raidersAndCuccitaAreAllies() {
        StoneCutterManEntity boss = summon(0, 0, 0);
        Entity hunter = host.summon("invasioncodered:ravager_hunter", 5, 0, 0);
        Entity cuccita = host.summon("invasioncodered:cuccita", 5, 0, 5);
        assertTrue(boss.m_7307_(hunter));
        assertTrue(boss.m_7307_(cuccita));
        assertFalse(boss.m_7307_(sturdyPlayer(host, 0, 0, 5)));
    }

    @Test
    void backsAwayAfterLandingAMeleeHitOnItsTarget() {
        StoneCutterManEntity boss = summon(0, 0, 0);
        ServerPlayer player = sturdyPlayer(host, 0, 0, 2);
        // A combo chance of 0 keeps melee state 3 from chaining, so it must end in state 0 with
        // avoidTicks at 3.
        InvasionCodeRedConfig.STONE_CUTTER_MAN_MELEE_COMBO_CHANCE.set(0.0);
        tick(host, 1);
        boss.setActionState(3);
        assertTrue(tickUntil(host, 20, () -> boss.getActionState() == 0));
        assertEquals(3, boss.avoidTicks);
        double distance = boss.m_20270_(player);
        tick(host, 15);
        assertTrue(boss.m_20270_(player) > distance + 2, "moved away from " + distance + " to " + boss.m_20270_(player));
    }

    @Test
    void savesAndRestoresItsActionStateAndScaledHealth() {
        InvasionCodeRedConfig.GASHSLIT_HEALTH_MULTIPLIER.set(2.0);
        StoneCutterManEntity boss = summon(0, 0, 0);
        boss.setActionState(10);
        boss.spamAttackReady = true;
        boss.setInAction(true);
        CompoundTag tag = boss.m_20240_(new CompoundTag());

        // Everything asserted next must come from the tag read by m_20258_; 980 shows that the
        // doubled maximum survives the load.
        StoneCutterManEntity loaded = (StoneCutterManEntity) boss.m_6095_().m_20615_(host.server);
        loaded.m_20258_(tag);
        assertEquals(10, loaded.getActionState());
        assertTrue(loaded.spamAttackReady);
        assertTrue(loaded.isInAction());
        assertEquals(980, loaded.m_21233_());
    }
}
