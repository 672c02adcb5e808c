/*
 * Draws the Susanoo model over a Gashslit once its health is half or less, posed with the same
 * limb and look values the main model received. The layer keeps one model instance, and each call
 * poses it and renders it straight away, so no entity's pose carries into another entity's draw.
 */
package com.lanronia.invasioncodered.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelSusanoGashslit;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Added to every living renderer: draws the shared Susanoo model around a Gashslit in its second phase, and nothing
 * for anything else.
 */
public class GlobalSusanooLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation TEXTURE = ResourceLocation.m_135820_("invasioncodered:textures/entities/susano_gashslit.png");
    /**
     * Typed for any living entity, so one instance can serve renderers of any entity type.
     */
    private final ModelSusanoGashslit<LivingEntity> model;

    public GlobalSusanooLayer(RenderLayerParent<T, M> renderer, ModelSusanoGashslit<LivingEntity> model) {
        super(renderer);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // With 600 max health, a Gashslit at 300 counts as phase two and one at 300.5 does not,
        // because isIn2Phase compares with less-or-equal.
        if (!(entity instanceof GashslitEntity gashslit) || !gashslit.isIn2Phase()) return;
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Full white tint, full alpha and no hurt overlay, so the texture shows as it is, lit only
        // by the packed light.
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
