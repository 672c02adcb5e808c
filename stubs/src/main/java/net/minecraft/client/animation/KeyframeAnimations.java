// Stand-in for net.minecraft.client.animation.KeyframeAnimations (Minecraft 1.20.1): adds an animation's values at a time,
// times a weight, to the model's parts.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) {
        // Minecraft wraps this time by the length of a looping animation; this stub never does, so
        // later times hold the last keyframe.
        float seconds = elapsedMillis / 1000.0F;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            ModelPart part = model.m_142109_().descendant(bone.getKey()).orElse(null);
            if (part == null) continue;
            for (AnimationChannel channel : bone.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                int current = 0;
                while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() <= seconds) current++;
                int next = Math.min(current + 1, keyframes.length - 1);
                float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                float alpha = span > 0 ? Math.min(Math.max((seconds - keyframes[current].timestamp()) / span, 0), 1) : 0;
                channel.target().apply(part, keyframes[next].interpolation().apply(cache, alpha, keyframes, current, next, scale));
            }
        }
    }
}
