// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): a model part's pose.
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
}
