/*
 * Exercises the animation state that a server mob's action state drives on its client copy: which
 * animation index plays, how far it has faded in, which animation is fading out, and when the
 * model drops it. Each test summons on Host's server and ticks after every server-side change
 * before reading Host.clientCopy. One hunter test drives EntityModelCache through the
 * RAVAGER_HUNTER_ANIM_FRAME config value, which restoreConfig sets back to 60 after every test.
 * The last test uses the cache directly on bare parts.
 */
package com.lanronia.invasioncodered.client.model;

import static com.lanronia.invasioncodered.Fixtures.sturdyPlayer;
import static com.lanronia.invasioncodered.Fixtures.tick;
import static com.lanronia.invasioncodered.Fixtures.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.client.model.animations.indices.RavagerHunterAnimationIndex;
import com.lanronia.invasioncodered.client.model.animations.indices.StoneCutterManAnimationIndex;
import com.lanronia.invasioncodered.client.model.base.SimpleFadingAnimsModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelRavagerHunter;
import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;

import java.util.List;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class AnimatedModelsTest {
    /**
     * A fresh Host for each test, since JUnit builds a new instance of the class for every test
     * method.
     */
    private final Host host = new Host();

    @AfterEach
    void restoreConfig() {
        // Config values outlive a test, and two tests here change this one. Resetting it keeps
        // every test starting from 60, whatever order they run in.
        InvasionCodeRedConfig.RAVAGER_HUNTER_ANIM_FRAME.set(60);
    }

    @Test
    void stoneCutterManFadesItsScreamInThenOutThroughItsModel() {
        StoneCutterManEntity boss = (StoneCutterManEntity) host.summon("invasioncodered:stone_cutter_man", 0, 0, 0);
        // Two ticks in, the fresh boss is in its starting state, which the message below calls
        // state 11, the one that plays the intro.
        tick(host, 2);
        StoneCutterManEntity copy = (StoneCutterManEntity) host.clientCopy(boss);
        assertEquals(StoneCutterManAnimationIndex.anims_intro, copy.getAnimIndex(), "state 11 plays the intro");
        // The same 0.4 that the weighting test reads as two of five fade-in ticks.
        assertEquals(0.4F, copy.getFadeInTime(1), 1e-6);

        // State 0 has no animation of its own: one tick later the index is -1 and the intro heads
        // the fading list.
        boss.setActionState(0);
        tick(host, 1);
        assertEquals(-1, copy.getAnimIndex());
        assertEquals(StoneCutterManAnimationIndex.anims_intro, copy.getFadingAnims().get(0).animIdx);
        // Six more ticks, then a render. The list is checked after rendering because, by the
        // message, it is the model that drops a finished fade.
        tick(host, 6);
        Host.render(copy, 0);
        assertTrue(copy.getFadingAnims().isEmpty(), "the model drops a finished fade");
    }

    @Test
    void ravagerHunterRecomputesItsPoseOnlyWhenTheStepChanges() {
        RavagerHunterEntity hunter = (RavagerHunterEntity) host.summon("invasioncodered:ravager_hunter", 0, 0, 0);
        // The sturdy player stands 3 blocks away, neither moving nor dying, so the hunter can
        // reach state 4 within the 40-tick limit.
        sturdyPlayer(host, 0, 0, 3);
        assertTrue(tickUntil(host, 40, () -> hunter.getActionState() == 4));
        tick(host, 1);
        RavagerHunterEntity copy = (RavagerHunterEntity) host.clientCopy(hunter);
        assertEquals(RavagerHunterAnimationIndex.anims_aggressive, copy.getAnimIndex());
        // Leaving state 4 moves the aggressive animation into the fading-out slot one tick later.
        hunter.setActionState(1);
        tick(host, 1);
        assertEquals(RavagerHunterAnimationIndex.anims_aggressive, copy.getFadingOutAnimation().animIdx);

        EntityModelCache cache = copy.getAnimCache();
        // At 20 the cache step advances once a tick, so renders at partial ticks 0 and 0.5 share a
        // step, and the second reuses the pose.
        InvasionCodeRedConfig.RAVAGER_HUNTER_ANIM_FRAME.set(20);
        Host.render(copy, 0);
        int step = cache.lastAnimStep;
        Host.render(copy, 0.5F);
        assertEquals(step, cache.lastAnimStep, "one step a tick: half a tick later the pose is reused");
        // Raising the value to 60 makes the same partial tick 0.5 land on a new step, so
        // lastAnimStep changes.
        InvasionCodeRedConfig.RAVAGER_HUNTER_ANIM_FRAME.set(60);
        Host.render(copy, 0.5F);
        assertNotEquals(step, cache.lastAnimStep);
    }

    @Test
    void fadingAnimsAreWeightedByFadeInAndFadeOut() {
        RavagerHunterEntity hunter = (RavagerHunterEntity) host.summon("invasioncodered:ravager_hunter", 0, 0, 0);
        tick(host, 1);
        RavagerHunterEntity copy = (RavagerHunterEntity) host.clientCopy(hunter);
        // Bakes the hunter's real layer and takes its whole child. The test zeroes that child's
        // f_104203_ field and reads it back.
        ModelPart root = Host.context.m_174023_(ModelRavagerHunter.LAYER_LOCATION);
        ModelPart whole = root.m_171324_("whole");
        // A bare model whose root is that part and whose setup method does nothing, so only
        // applyFadingAnims moves the part.
        SimpleFadingAnimsModel<RavagerHunterEntity> animator = new SimpleFadingAnimsModel<>() {
            @Override
            public ModelPart m_142109_() {
                return root;
            }

            @Override
            public void m_6973_(RavagerHunterEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            }
        };
        // One keyframe channel holds the value 1 at both ends, so the weight applied is all that
        // varies: a weight w leaves the field at w.
        AnimationDefinition tilt = AnimationDefinition.Builder.m_232275_(1).m_232279_("whole", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0, new Vector3f(1, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1, new Vector3f(1, 0, 0), AnimationChannel.Interpolations.f_232229_))).m_232282_();
        // Indexed by animation index: slots 1 and 3 hold the tilt, and slots 0 and 2 hold null.
        AnimationDefinition[] anims = {null, tilt, null, tilt};

        // Two ticks into state 4, the fade-in is 2/5 = 0.4, and the tilt scaled by 0.4 puts 0.4 on
        // the field.
        hunter.setActionState(4);
        tick(host, 2);
        whole.f_104203_ = 0;
        animator.applyFadingAnims(copy, 1, anims);
        assertEquals(0.4F, copy.getFadeInTime(1), 1e-6, "two of five fade-in ticks");
        assertEquals(0.4F, whole.f_104203_, 1e-6);

        hunter.setActionState(1);
        tick(host, 1);
        // Zeroed again so the next reading holds only this call's contribution.
        whole.f_104203_ = 0;
        animator.applyFadingAnims(copy, 0, anims);
        // The field equals the fade-out progress at partial tick 0, so only the fading tilt
        // contributed, and the null slot for the current index added nothing.
        assertEquals(copy.getFadingOutAnimation().getFadeProgress(0), whole.f_104203_, 1e-6, "only the fading tilt: the null block plays nothing");
        assertTrue(whole.f_104203_ > 0 && whole.f_104203_ < 1);
    }

    @Test
    void cacheRestoresWhatItCapturedAndIsDroppedOnResize() {
        // Bare ModelParts with no cubes or children are enough for capturing and restoring a pose.
        EntityModelCache cache = new EntityModelCache();
        ModelPart a = new ModelPart(List.of(), java.util.Map.of());
        ModelPart b = new ModelPart(List.of(), java.util.Map.of());
        a.f_104203_ = 1;
        // A capture alone does not allow reuse. markCaptured ties it to step 5, and only step 5
        // then passes canReuse.
        cache.capture(new ModelPart[] {a, b});
        assertTrue(!cache.canReuse(5), "not marked yet");
        cache.markCaptured(5);
        a.f_104203_ = 2;
        // apply writes the captured 1 back over the 2 set after the capture.
        cache.apply(new ModelPart[] {a, b});
        assertEquals(1, a.f_104203_);
        assertTrue(cache.canReuse(5) && !cache.canReuse(6));

        // Capturing one part where two were held drops the marked step. A later apply of two parts
        // against the one captured then leaves a at 3.
        cache.capture(new ModelPart[] {a});
        assertTrue(!cache.canReuse(5), "a capture of another size drops the marked step");
        a.f_104203_ = 3;
        cache.apply(List.of(a, b));
        assertEquals(3, a.f_104203_, "sizes differ: nothing applied");
    }
}
