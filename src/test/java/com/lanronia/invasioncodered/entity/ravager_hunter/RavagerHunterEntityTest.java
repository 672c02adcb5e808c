/*
 * Runs RavagerHunterEntity in a Host world and checks how it arms and acts by the target's
 * distance, with item f_42386_ and state 4 up close and a bow with state 3 far away. The tests
 * also cover its spawned cuccita, the StoneCutterManEntity it leaves on death and what its saved
 * tag keeps. Nearer mobs are placed on purpose to show that a player is still the target chosen.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter;

import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tick;
import static com.lanronia.invasioncodered.Fixtures.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import standin.Host;

class RavagerHunterEntityTest {
    private final Host host = new Host();

    private RavagerHunterEntity summon() {
        return (RavagerHunterEntity) host.summon("invasioncodered:ravager_hunter", 0, 0, 0);
    }

    private List<CuccitaEntity> cuccitas() {
        // This scans every entity in the host on each call, so the count reflects cuccitas added
        // or removed since the last call.
        return host.server.getEntities().stream().filter(CuccitaEntity.class::isInstance).map(CuccitaEntity.class::cast).toList();
    }

    @Test
    void spawnsItsLeashedCuccitaAndFightsWithTheAxeUpClose() {
        RavagerHunterEntity hunter = summon();
        ServerPlayer player = sturdyPlayer(host, 0, 0, 3);
        // The bow goes on first, so finding f_42386_ later shows the hunter swapped weapons on its
        // own for the near player.
        hunter.equipBow();
        tick(host, 1);
        assertEquals(1, cuccitas().size());
        assertEquals(hunter, cuccitas().get(0).m_21524_());
        // Removing the cuccita leaves only the hunter and the player for the rest of the test.
        cuccitas().get(0).m_146870_();

        assertTrue(tickUntil(host, 40, () -> hunter.getActionState() == 4));
        assertEquals(Items.f_42386_, hunter.m_21205_().m_41720_());
        assertTrue(tickUntil(host, 200, () -> player.m_21188_() == hunter), "the axe lands");

        hunter.blockAfterMelee = true;
        assertTrue(tickUntil(host, 20, () -> hunter.getActionState() == 1));
        tick(host, 1);
        assertTrue(hunter.m_21023_(MobEffects.f_19606_));
        assertTrue(hunter.isInAction());
    }

    @Test
    void takesTheBowAndShootsAtAFarTarget() {
        RavagerHunterEntity hunter = summon();
        ((Mob) host.summon("invasioncodered:gashslit", 3, 0, 0)).m_21557_(true);
        // The gashslit at x 3, given m_21557_(true), is nearer than this player at 30, so the
        // target assertion fails if the nearest mob is picked.
        ServerPlayer player = sturdyPlayer(host, 0, 0, 30);
        assertTrue(tickUntil(host, 40, () -> hunter.getActionState() == 3));
        assertEquals(player, hunter.m_5448_(), "a nearer mob is no target");
        assertEquals(Items.f_42411_, hunter.m_21205_().m_41720_());
        assertEquals(3, hunter.m_21205_().getEnchantmentLevel(Enchantments.f_44988_));
        double distance = hunter.m_20270_(player);
        tick(host, 10);
        assertTrue(hunter.m_20270_(player) < distance, "pursues its target");

        // Forcing state 2 must yield an arrow owned by the hunter, after which the hunter goes
        // back to state 3.
        hunter.setActionState(2);
        assertTrue(tickUntil(host, 20, () -> host.server.getEntities().stream().anyMatch(e -> e instanceof Arrow arrow && arrow.m_19749_() == hunter)));
        assertTrue(tickUntil(host, 20, () -> hunter.getActionState() == 3));
    }

    @Test
    void turnsIntoAStoneCutterManWhenItDiesWithALivingTarget() {
        RavagerHunterEntity hunter = summon();
        ServerPlayer player = sturdyPlayer(host, 0, 0, 5);
        // After two ticks and the killing blow, the successor must have the player in m_5448_ and
        // be in state 11, the state a newly summoned StoneCutterManEntity starts in.
        tick(host, 2);
        hunter.m_6469_(hunter.m_269291_().playerAttack(player), 1000);
        assertTrue(hunter.m_213877_());
        StoneCutterManEntity successor = host.server.getEntities().stream().filter(StoneCutterManEntity.class::isInstance)
                .map(StoneCutterManEntity.class::cast).findFirst().orElseThrow();
        assertEquals(player, successor.m_5448_());
        assertEquals(11, successor.getActionState());
    }

    @Test
    void savesItsStateAndThatItsCuccitaWasSpawned() {
        RavagerHunterEntity hunter = summon();
        // One tick lets the cuccita spawn, as in the first test, so the tag is written after the
        // spawn.
        tick(host, 1);
        hunter.setActionState(3);
        CompoundTag tag = hunter.m_20240_(new CompoundTag());

        Host other = new Host();
        // The copy goes to a second Host that starts with no cuccita, so any cuccita found after
        // 40 ticks would be one the loaded hunter spawned.
        RavagerHunterEntity loaded = (RavagerHunterEntity) hunter.m_6095_().m_20615_(other.server);
        loaded.m_20258_(tag);
        assertEquals(3, loaded.getActionState());
        other.server.m_7967_(loaded);
        tick(other, 40);
        assertTrue(other.server.getEntities().stream().noneMatch(CuccitaEntity.class::isInstance));
    }
}
