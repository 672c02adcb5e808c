/*
 * Draws the stack a living entity wears in its head slot at the head of a model that can reach its
 * own head through its part tree. translateToHead does the hierarchy work. This layer then adds a
 * fixed offset, turn and scale and hands the stack to the item renderer with the head display
 * context.
 */
package com.lanronia.invasioncodered.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;

/**
 * Draws the head-slot item on the model's head.
 */
public class HierachicalHeadLayer<T extends LivingEntity, M extends EntityModel<T> & IHierachicalHeadedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public HierachicalHeadLayer(RenderLayerParent<T, M> renderer, EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = entity.m_6844_(EquipmentSlot.HEAD);
        // An empty head slot draws nothing and leaves the pose stack untouched.
        if (stack.m_41619_()) return;
        poseStack.m_85836_();
        // Runs after the push, so the pop below also undoes the head's transforms.
        this.m_117386_().translateToHead(poseStack);
        // From the head's pivot to where a worn item sits, turned and flipped as the vanilla head layer does.
        poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        poseStack.m_252781_(new Quaternionf().rotationY((float) Math.PI));
        // Scales by 0.625 and flips y and z, to match the downward y axis of entity model space.
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
        // The false flag marks the item as not in the left hand; the display context selects the
        // item's head transform.
        itemInHandRenderer.m_269530_(entity, stack, ItemDisplayContext.HEAD, false, poseStack, buffer, packedLight);
        // Balances the push, so later layers start from the body pose.
        poseStack.m_85849_();
    }
}
