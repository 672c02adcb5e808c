// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.20.1): poses the model from the
// entity (limb swing, age, head yaw and pitch, attack time), draws it with the texture, then each layer in turn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** The layers added, in order. */
    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float bodyYaw = Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_);
        float netHeadYaw = Mth.m_14177_(Mth.m_14179_(partialTicks, entity.f_20886_, entity.f_20885_) - bodyYaw);
        float headPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTicks;
        float limbSwing = entity.f_267362_.m_267590_(partialTicks);
        float limbSwingAmount = Math.min(entity.f_267362_.m_267711_(partialTicks), 1.0F);
        f_115290_.f_102608_ = entity.m_21324_(partialTicks);
        // Always false here; Minecraft sets it while the entity rides.
        f_115290_.f_102609_ = false;
        // Unlike Minecraft, no body-yaw turn, flip or offset is applied first, so model and layers
        // draw in the caller's pose.
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Minecraft passes a hurt or death overlay here; this stub always passes none.
        f_115290_.m_7695_(poseStack, buffer.m_6299_(f_115290_.m_103119_(m_5478_(entity))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
