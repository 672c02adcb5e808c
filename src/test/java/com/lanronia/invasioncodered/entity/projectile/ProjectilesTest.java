/*
 * Checks the three slash projectiles and the fireball in a Host world, with a sturdy player five
 * blocks along +z. Each slash id runs twice in one fresh Host: in open air it must hit the player
 * exactly once and expire at age 40, and with stone at z 3 it must end before passing the block.
 * The fireball must deal its own damage field and leave m_20094_ at 100.
 */
package com.lanronia.invasioncodered.entity.projectile;

import static com.lanronia.invasioncodered.Fixtures.STURDY_HEALTH;
import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

class ProjectilesTest {
    @Test
    void slashesCutWhatTheyPassOnceAndEndAtABlockOrAfterFortyTicks() {
        for (String id : new String[] {"gash_slit_slash_projectile", "gashslit_slash_big_projectile", "gashslit_dragon"}) {
            Host host = new Host();
            ServerPlayer player = sturdyPlayer(host, 0, 0, 5);
            GashSlitSlashProjectileEntity slash = (GashSlitSlashProjectileEntity) host.summon("invasioncodered:" + id, 0, 0.5, 0);
            slash.damage = 7;
            slash.m_6686_(0, 0, 1, 1.0F, 0);
            assertTrue(tickUntil(host, 60, slash::m_213877_));
            // Exactly STURDY_HEALTH − 7 means the damage set above landed once, not once per tick
            // of overlap.
            assertEquals(STURDY_HEALTH - 7, player.m_21223_(), id);
            assertEquals(40, slash.f_19797_, id + " flew out its life");

            // The first slash is already removed when the stone goes in, so only the second one
            // meets it.
            host.server.m_7731_(new BlockPos(0, 0, 3), Blocks.STONE.m_49966_(), 3);
            GashSlitSlashProjectileEntity stopped = (GashSlitSlashProjectileEntity) host.summon("invasioncodered:" + id, 0, 0.5, 0);
            stopped.m_6686_(0, 0, 1, 1.0F, 0);
            assertTrue(tickUntil(host, 10, stopped::m_213877_));
            assertTrue(stopped.m_20189_() <= 3, id + " stopped at the block");
        }
    }

    @Test
    void fireballSetsOnFireHitsForItsOwnDamageAndIsSpent() {
        Host host = new Host();
        ServerPlayer player = sturdyPlayer(host, 0, 0, 5);
        DamageConfigurableSmallFireball fireball = (DamageConfigurableSmallFireball) host.summon("invasioncodered:damage_configurable_small_fireball", 0, 1, 0);
        fireball.damage = 12;
        fireball.m_20334_(0, 0, 0.8);
        assertTrue(tickUntil(host, 20, fireball::m_213877_));
        assertEquals(STURDY_HEALTH - 12, player.m_21223_());
        assertEquals(100, player.m_20094_());
    }
}
