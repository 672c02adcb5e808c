package com.lanronia.invasioncodered.util.animation;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Caches model part transforms per animation step so a renderer can skip
 * recomputing the pose when the step has not changed.
 */
public final class EntityModelCache {
    /**
     * Starts at -1, and valid starts false, so canReuse fails until markCaptured has run.
     */
    public int lastAnimStep = -1;

    private TransformData[] transforms = new TransformData[0];
    private boolean valid;

    private static final class TransformData {
        float x;
        float y;
        float z;
        float xRot;
        float yRot;
        float zRot;
        float xScale;
        float yScale;
        float zScale;

        /**
         * Copies the nine position, rotation and scale fields. Write restores the same nine.
         */
        void read(ModelPart part) {
            this.x = part.f_104200_;
            this.y = part.f_104201_;
            this.z = part.f_104202_;
            this.xRot = part.f_104203_;
            this.yRot = part.f_104204_;
            this.zRot = part.f_104205_;
            this.xScale = part.f_233553_;
            this.yScale = part.f_233554_;
            this.zScale = part.f_233555_;
        }

        void write(ModelPart part) {
            part.f_104200_ = this.x;
            part.f_104201_ = this.y;
            part.f_104202_ = this.z;
            part.f_104203_ = this.xRot;
            part.f_104204_ = this.yRot;
            part.f_104205_ = this.zRot;
            part.f_233553_ = this.xScale;
            part.f_233554_ = this.yScale;
            part.f_233555_ = this.zScale;
        }
    }

    /**
     * Returns whether the cached transforms are still good for the given animation step.
     */
    public boolean canReuse(int currentAnimStep) {
        // Both checks are needed, because a resize clears valid without touching lastAnimStep.
        return this.valid && this.lastAnimStep == currentAnimStep;
    }

    /**
     * Marks the current cache contents as captured for the given animation step.
     * Call this after {@link #capture(List)} (or {@link #capture(ModelPart[])}).
     */
    public void markCaptured(int currentAnimStep) {
        this.lastAnimStep = currentAnimStep;
        this.valid = true;
    }

    /**
     * Resizes the internal store to match {@code size} entries.
     */
    private void resize(int size) {
        // At the same length the existing entries and validity are kept, so repeated captures of
        // one model allocate nothing.
        if (this.transforms.length == size) {
            return;
        }
        TransformData[] newTransforms = new TransformData[size];
        for (int i = 0; i < size; i++) {
            newTransforms[i] = new TransformData();
        }
        this.transforms = newTransforms;
        // New entries hold zeros rather than a captured pose, so they must not be applied until
        // captured again.
        this.valid = false;
    }

    /**
     * Captures transforms from {@code parts} into the cache.
     */
    public void capture(ModelPart[] parts) {
        Objects.requireNonNull(parts, "parts");
        this.resize(parts.length);
        // Entries are matched by position. Apply must receive the parts in the same order they
        // were captured in.
        for (int i = 0; i < parts.length; i++) {
            this.transforms[i].read(parts[i]);
        }
    }

    /**
     * Re-applies cached transforms onto {@code parts}. No-op if the cache is
     * not valid (never captured) or if the sizes disagree.
     */
    public void apply(ModelPart[] parts) {
        Objects.requireNonNull(parts, "parts");
        // On a size mismatch the parts keep whatever pose they already have.
        if (!this.valid || this.transforms.length != parts.length) {
            return;
        }
        for (int i = 0; i < parts.length; i++) {
            this.transforms[i].write(parts[i]);
        }
    }

    /**
     * Captures transforms from {@code parts} into the cache.
     */
    public void capture(List<ModelPart> parts) {
        Objects.requireNonNull(parts, "parts");
        this.resize(parts.size());
        for (int i = 0; i < parts.size(); i++) {
            this.transforms[i].read(parts.get(i));
        }
        // This overload marks the cache valid itself. lastAnimStep is untouched, so canReuse still
        // needs markCaptured.
        this.valid = true;
    }

    /**
     * Re-applies cached transforms onto {@code parts}. No-op if the cache is
     * not valid (never captured) or if the sizes disagree.
     */
    public void apply(List<ModelPart> parts) {
        Objects.requireNonNull(parts, "parts");
        if (!this.valid || this.transforms.length != parts.size()) {
            return;
        }
        for (int i = 0; i < parts.size(); i++) {
            this.transforms[i].write(parts.get(i));
        }
    }
}
