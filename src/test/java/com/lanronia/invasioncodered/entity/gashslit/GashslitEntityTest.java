/*
 * Runs GashslitEntity in a Host world and checks what its action states do: whom it targets, how
 * it hurts a player, when its attacks break blocks, how GashslitActionSelector picks by distance,
 * height and health phase, and that death and state 1 stop further hits and damage. Tests summon
 * fresh mobs near the origin and advance time with tick or tickUntil. Where one action is under
 * test, they force it with setActionState. Tests that loop over two cases build a Host per case,
 * so one case's blocks, game rule and mobs never reach the other.
 */
package com.lanronia.invasioncodered.entity.gashslit;

import static com.lanronia.invasioncodered.Fixtures.STURDY_HEALTH;
import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tick;
import static com.lanronia.invasioncodered.Fixtures.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.entity.gashslit.actions.GashslitActionSelector;
import com.lanronia.invasioncodered.util.TargetContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

class GashslitEntityTest {
    /**
     * JUnit makes a new test instance per test method by default, so each single-case test gets
     * its own Host.
     */
    private final Host host = new Host();

    private GashslitEntity summon() {
        return (GashslitEntity) host.summon("invasioncodered:gashslit", 0, 0, 0);
    }

    @Test
    void picksActionsThatHurtAPlayerInReachUntilItDies() {
        GashslitEntity gashslit = summon();
        // The cuccita at distance 1 is nearer than the player at distance 2, so the target check
        // below fails if the nearest mob is picked; it is removed before the wait for the player
        // to be hurt.
        Entity bystander = host.summon("invasioncodered:cuccita", 0, 0, -1);
        ServerPlayer player = sturdyPlayer(host, 0, 0, 2);
        // The expected 0.75 on the boss bar below is (600 − 150) / 600, where 600 is the value
        // takesNoDamageWhileBlocking reads from a fresh summon.
        gashslit.m_6469_(gashslit.m_269291_().fall(), 150);
        assertTrue(tickUntil(host, 9, () -> gashslit.getActionState() != 0));
        assertEquals(player, gashslit.m_5448_(), "a nearer mob is no target");
        bystander.m_146870_();
        assertTrue(tickUntil(host, 600, () -> player.m_21223_() < STURDY_HEALTH));
        assertEquals(0.75F, gashslit.bossInfo.m_142717_(), 1e-6);

        // State and player health are captured right after the killing blow, so the 19 ticks that
        // follow can be compared against them.
        int state = gashslit.getActionState();
        assertTrue(gashslit.m_6469_(gashslit.m_269291_().fall(), 1000));
        float health = player.m_21223_();
        tick(host, 19);
        assertEquals(state, gashslit.getActionState(), "no new state after death");
        assertEquals(health, player.m_21223_(), "no hit after death");
    }

    @Test
    void dashBreaksBlocksInItsPathOnlyWhenMobsMayGrief() {
        for (boolean griefing : new boolean[] {true, false}) {
            // This local Host shadows the field, so the first case's mobs and rule setting are
            // gone in the second.
            Host host = new Host();
            host.server.m_46469_().set(GameRules.f_46132_, griefing);
            GashslitEntity gashslit = (GashslitEntity) host.summon("invasioncodered:gashslit", 0, 0, 0);
            sturdyPlayer(host, 0, 0, 12);
            // The stone sits at z 5, between the gashslit at z 0 and the player at z 12.
            BlockPos wall = new BlockPos(0, 2, 5);
            host.server.m_7731_(wall, Blocks.STONE.m_49966_(), 3);
            tick(host, 1);
            gashslit.setActionState(8);
            tick(host, 1);
            assertEquals(griefing, host.server.m_8055_(wall).m_60795_(), "griefing " + griefing);
        }
    }

    @Test
    void barrageBreaksBlocksOnlyInTheSecondPhase() {
        for (boolean secondPhase : new boolean[] {true, false}) {
            Host host = new Host();
            GashslitEntity gashslit = (GashslitEntity) host.summon("invasioncodered:gashslit", 0, 0, 0);
            // 400 leaves 200 of 600, one third, which this test treats as the second phase; the
            // other case keeps full health.
            if (secondPhase) gashslit.m_6469_(gashslit.m_269291_().fall(), 400);
            BlockPos block = new BlockPos(0, 1, 2);
            host.server.m_7731_(block, Blocks.STONE.m_49966_(), 3);
            gashslit.m_146922_(0);
            gashslit.setActionState(2);
            tick(host, 3);
            assertEquals(secondPhase, host.server.m_8055_(block).m_60795_(), "second phase " + secondPhase);
        }
    }

    @Test
    void selectorPicksByRangeAndPhase() {
        GashslitEntity gashslit = summon();
        ServerPlayer player = sturdyPlayer(host, 0, 0, 2.5);
        TargetContext near = new TargetContext(gashslit, player, 0, 0, 0);
        assertTrue(GashslitActionSelector.isInReach(near));
        player.m_6034_(0, 3.5, 2.5);
        assertFalse(GashslitActionSelector.isInReach(new TargetContext(gashslit, player, 0, 0, 0)), "above the height band");

        player.m_6034_(0, 0, 10);
        // The same 400 as in the barrage test puts the gashslit in its second phase before the
        // far-range picks.
        gashslit.m_6469_(gashslit.m_269291_().fall(), 400);
        boolean barrage = false;
        // Picks may differ between calls, so 60 calls give state 12 many chances while every pick
        // must stay within 5, 6 and 12.
        for (int i = 0; i < 60; i++) {
            GashslitActionSelector.INSTANCE.evaluateAndChoose(gashslit, player, 0, 0, 0);
            assertTrue(Set.of(5, 6, 12).contains(gashslit.getActionState()));
            barrage |= gashslit.getActionState() == 12;
        }
        assertTrue(barrage);

        // At z 30 the only accepted pick is 9, and it must also leave rangeAttackShootCount
        // between 1 and 3.
        player.m_6034_(0, 0, 30);
        GashslitActionSelector.INSTANCE.evaluateAndChoose(gashslit, player, 0, 0, 0);
        assertEquals(9, gashslit.getActionState());
        assertTrue(gashslit.rangeAttackShootCount >= 1 && gashslit.rangeAttackShootCount <= 3);
    }

    @Test
    void quickAttacksChainWhileTheTargetStaysInReach() {
        GashslitEntity gashslit = summon();
        ServerPlayer player = sturdyPlayer(host, 0, 0, 2);
        gashslit.m_6710_(player);
        gashslit.setActionState(10);
        // Only changes are appended, so a state held over many ticks shows once and the list
        // records the order of states visited.
        List<Integer> chain = new ArrayList<>(List.of(10));
        tickUntil(host, 40, () -> {
            if (chain.get(chain.size() - 1) != gashslit.getActionState()) chain.add(gashslit.getActionState());
            return gashslit.getActionState() == 0;
        });
        assertEquals(List.of(10, 11, 13, 14, 0), chain);
        assertTrue(player.m_21223_() < STURDY_HEALTH);
    }

    @Test
    void takesNoDamageWhileBlocking() {
        GashslitEntity gashslit = summon();
        gashslit.setActionState(1);
        assertFalse(gashslit.m_6469_(gashslit.m_269291_().fall(), 50));
        assertEquals(600, gashslit.m_21223_());
    }
}
