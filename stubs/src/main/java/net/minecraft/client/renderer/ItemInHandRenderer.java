// Stand-in for net.minecraft.client.renderer.ItemInHandRenderer (Minecraft 1.20.1): draws an item as one block-sized cube
// with the item's texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private static final ModelPart.Cube ITEM = new ModelPart.Cube(-8, -8, -8, 8, 8, 8);

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight) {
        // Entity, display context, hand and light are ignored; Minecraft uses them to pick and
        // place the item's model.
        renderStatic(stack, poseStack, buffers);
    }

    public static void renderStatic(ItemStack stack, PoseStack poseStack, MultiBufferSource buffers) {
        if (stack.m_41619_()) return;
        ResourceLocation item = new ResourceLocation(stack.m_41720_().toString());
        ITEM.draw(poseStack.pose(), buffers.m_6299_(RenderType.m_110452_(new ResourceLocation(item.m_135827_(), "textures/item/" + item.m_135815_() + ".png"))));
    }
}
