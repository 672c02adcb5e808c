/*
 * Checks how a Cuccita follows the ravager hunter it belongs to. It takes the hunter's target,
 * refuses the hunter's damage, and is held by a leash that pulls it back and then snaps with
 * distance. A saved leash is rebuilt once its holder loads. leashedTo sets owner and leash
 * separately and stills the hunter first, so only the Cuccita's position changes distances.
 */
package com.lanronia.invasioncodered.entity.cuccita;

import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import standin.Host;

class CuccitaEntityTest {
    private final Host host = new Host();

    /** A Cuccita owned by and leashed to a hunter that does not move. */
    private CuccitaEntity leashedTo(RavagerHunterEntity hunter, double x, double z) {
        hunter.m_21557_(true);
        CuccitaEntity cuccita = (CuccitaEntity) host.summon("invasioncodered:cuccita", x, 0, z);
        cuccita.setOwner(hunter);
        // The owner and the leash holder are set by separate calls, and the tests read both back
        // as the hunter.
        cuccita.m_21463_(hunter, true);
        return cuccita;
    }

    private RavagerHunterEntity hunter() {
        return (RavagerHunterEntity) host.summon("invasioncodered:ravager_hunter", 0, 0, 0);
    }

    @Test
    void takesItsOwnersTargetAndIgnoresDamageFromAllies() {
        RavagerHunterEntity hunter = hunter();
        CuccitaEntity cuccita = leashedTo(hunter, 2, 0);
        ServerPlayer player = sturdyPlayer(host, 0, 0, 8);
        // One tick after the hunter targets the player, the Cuccita's target is that same player.
        hunter.m_6710_(player);
        tick(host, 1);
        assertEquals(player, cuccita.m_5448_());

        // Damage from the hunter is refused and health stays at 200, while the same 5 from the
        // player is accepted.
        assertFalse(cuccita.m_6469_(cuccita.m_269291_().m_269333_(hunter), 5));
        assertEquals(200, cuccita.m_21223_());
        assertTrue(cuccita.m_6469_(cuccita.m_269291_().playerAttack(player), 5));
    }

    @Test
    void isPulledTowardItsHolderPastTwentyBlocksAndBreaksLoosePastFifty() {
        RavagerHunterEntity hunter = hunter();
        // Placed 30 blocks out: past the 20 at which the leash pulls, but short of the 50 at which
        // it breaks.
        CuccitaEntity cuccita = leashedTo(hunter, 30, 0);
        tick(host, 4);
        assertTrue(cuccita.m_20185_() < 30, "pulled and walking back, now at " + cuccita.m_20185_());
        assertEquals(hunter, cuccita.m_21524_());
        // The fall hit lands, yet the leash stays on the hunter.
        assertTrue(cuccita.m_6469_(cuccita.m_269291_().fall(), 1));
        assertEquals(hunter, cuccita.m_21524_(), "a hit keeps the long leash");

        // Moved to x 60, past 50; one tick later the Cuccita has no holder.
        cuccita.m_6034_(60, 0, 0);
        tick(host, 1);
        assertNull(cuccita.m_21524_());
    }

    @Test
    void reattachesASavedLeashOnceItsHolderIsLoaded() {
        RavagerHunterEntity hunter = hunter();
        CuccitaEntity cuccita = leashedTo(hunter, 2, 0);
        // Both are saved before moving to a second Host, which starts without either entity.
        CompoundTag cuccitaTag = cuccita.m_20240_(new CompoundTag());
        CompoundTag hunterTag = hunter.m_20240_(new CompoundTag());

        Host other = new Host();
        CuccitaEntity loaded = (CuccitaEntity) cuccita.m_6095_().m_20615_(other.server);
        loaded.m_20258_(cuccitaTag);
        other.server.m_7967_(loaded);
        // Three ticks without the holder leave no leash, yet a fresh save still writes the Leash
        // key, so the pending leash is kept.
        tick(other, 3);
        assertNull(loaded.m_21524_());
        assertTrue(loaded.m_20240_(new CompoundTag()).m_128441_("Leash"), "the pending leash survives a save");

        RavagerHunterEntity holder = (RavagerHunterEntity) hunter.m_6095_().m_20615_(other.server);
        holder.m_20258_(hunterTag);
        other.server.m_7967_(holder);
        // One tick after the holder loads from its tag, the leash attaches to it and the owner
        // reads as that same entity.
        tick(other, 1);
        assertEquals(holder, loaded.m_21524_());
        assertEquals(holder, loaded.getOwner());
    }
}
