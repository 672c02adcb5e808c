// Stand-in for net.minecraft.client.animation.AnimationChannel (Minecraft 1.20.1): keyframes for one property of a bone.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target f_232251_ = ModelPart::offsetRotation;
    }

    public interface Interpolation {
        /** The value at alpha (0..1) between keyframes current and next. */
        Vector3f apply(Vector3f destination, float alpha, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (destination, alpha, keyframes, current, next, scale) ->
                keyframes[current].target().lerp(keyframes[next].target(), alpha, destination).mul(scale);
    }
}
