/*
 * Draws client copies of the mod's entities through Host.render and inspects what was drawn: each
 * entity's texture, the two-tick saw swap, the shadow of dead and living mobs, the height of the
 * head item, and when the susanoo texture appears. copyOf places each summon 20 blocks further
 * along x and ticks once before taking the copy, so every render works on a fresh entity set apart
 * from the others.
 */
package com.lanronia.invasioncodered.client.renderer;

import static com.lanronia.invasioncodered.Fixtures.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import standin.Host;

class RenderersTest {
    /**
     * The texture location whose presence in a render counts as the susanoo being drawn.
     */
    private static final String SUSANOO = "invasioncodered:textures/entities/susano_gashslit.png";
    private final Host host = new Host();
    /**
     * Counts summons in this test instance, so each copyOf places the next entity further along x.
     */
    private int placed;

    /** The client copy of a new entity, each one 20 blocks from the last. */
    private Entity copyOf(String id) {
        // Post-increment: the first entity stands at x 0, the second at 20, and so on.
        Entity entity = host.summon("invasioncodered:" + id, 20 * placed++, 0, 0);
        tick(host, 1);
        return host.clientCopy(entity);
    }

    @Test
    void eachRendererDrawsItsEntityWithItsTexture() {
        Map<String, String> textures = Map.of(
                "stone_cutter_man", "stonecutterman_saw1", "ravager_hunter", "brawler", "cuccita", "cuccita", "gashslit", "gashslit",
                "gash_slit_slash_projectile", "gashslit_slash", "gashslit_slash_big_projectile", "gashslit_slash", "gashslit_dragon", "gashslit_dragon");
        textures.forEach((id, texture) -> {
            Entity copy = copyOf(id);
            // f_19797_ is set to 0 so that the stone cutter man draws saw1, which the swap test
            // shows at tick 0.
            copy.f_19797_ = 0;
            assertTrue(Host.render(copy, 0).drew("invasioncodered:textures/entities/" + texture + ".png"), id);
        });
        // The fireball is checked on the fire_charge item texture under the minecraft namespace,
        // not on a mod texture.
        assertTrue(Host.render(copyOf("damage_configurable_small_fireball"), 0).drew("minecraft:textures/item/fire_charge.png"));
    }

    @Test
    void theSawTextureSwapsEveryTwoTicks() {
        StoneCutterManEntity copy = (StoneCutterManEntity) copyOf("stone_cutter_man");
        StoneCutterManRenderer renderer = new StoneCutterManRenderer(Host.context);
        StringBuilder saws = new StringBuilder();
        // Ticks 0 to 5 give 1, 1, 2, 2, 1, 1, so the saw changes every two values of f_19797_.
        for (int tick = 0; tick < 6; tick++) {
            copy.f_19797_ = tick;
            saws.append(renderer.m_5478_(copy).m_135815_().endsWith("saw1.png") ? 1 : 2);
        }
        assertEquals("112211", saws.toString());
    }

    @Test
    void aDeadMobLosesItsShadowAndALivingOneDrawnAfterItHasIt() throws ReflectiveOperationException {
        // The field is read by reflection with access forced, on the renderer that Host keeps for
        // the type.
        Field shadow = EntityRenderer.class.getDeclaredField("f_114477_");
        shadow.setAccessible(true);
        for (String id : new String[] {"stone_cutter_man", "ravager_hunter"}) {
            LivingEntity dead = (LivingEntity) copyOf(id);
            // One renderer serves the whole type. A copy at 0 health leaves its f_114477_ at 0,
            // and the next living copy must set it back to 0.5.
            dead.m_21153_(0);
            Host.render(dead, 0);
            assertEquals(0.0F, shadow.get(Host.RENDERERS.get(dead.m_6095_())), id);
            Host.render(copyOf(id), 0);
            assertEquals(0.5F, shadow.get(Host.RENDERERS.get(dead.m_6095_())), id);
        }
    }

    @Test
    void theHeadItemIsDrawnAboveTheHeadsPivotAndTheHeldItemIsDrawn() {
        RavagerHunterEntity copy = (RavagerHunterEntity) copyOf("ravager_hunter");
        // The item placed in the head slot is found below by its bow.png vertices.
        copy.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42411_));
        Map<String, List<Float>> heights = new HashMap<>();
        RavagerHunterRenderer renderer = (RavagerHunterRenderer) Host.RENDERERS.get(copy.m_6095_());
        // The buffer source records every vertex's y under its texture, so heights lists each y
        // drawn, texture by texture.
        renderer.m_7392_(copy, 0, 0, new PoseStack(), type -> (x, y, z) ->
                heights.computeIfAbsent(type.texture().toString(), texture -> new ArrayList<>()).add(y), 0);
        assertTrue(heights.containsKey("minecraft:textures/item/iron_axe.png"));
        PoseStack head = new PoseStack();
        // The head's pivot comes from translateToHead on a fresh stack, whose m31 is the pivot's
        // y.
        renderer.m_7200_().translateToHead(head);
        // In model space y grows downward.
        double centre = heights.get("minecraft:textures/item/bow.png").stream().mapToDouble(Float::doubleValue).average().orElseThrow();
        // The mean y of the bow vertices must sit more than 0.2 below the pivot's y, which in
        // model space means above the head.
        assertTrue(centre < head.pose().m31() - 0.2, "head item at " + centre + ", head's pivot at " + head.pose().m31());
    }

    @Test
    void theSusanooIsDrawnOnlyAroundAGashslitInItsSecondPhase() {
        GashslitEntity copy = (GashslitEntity) copyOf("gashslit");
        assertFalse(Host.render(copy, 0).drew(SUSANOO));
        // At a third of max health the Gashslit draws the susanoo, where at full health it did
        // not.
        copy.m_21153_(copy.m_21233_() / 3);
        assertTrue(Host.render(copy, 0).drew(SUSANOO));
        StoneCutterManEntity boss = (StoneCutterManEntity) copyOf("stone_cutter_man");
        // A stone cutter man at 1 health still draws none, so the layer shared by the living
        // renderers draws nothing for this mob.
        boss.m_21153_(1);
        assertFalse(Host.render(boss, 0).drew(SUSANOO));
    }
}
