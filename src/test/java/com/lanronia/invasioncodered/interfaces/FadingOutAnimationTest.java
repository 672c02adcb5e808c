/*
 * Checks FadingOutAnimation's countdown and cleanup, and how SimpleFadingAnimationController
 * starts a fade-out when it switches animations. A fade that reaches zero only flags itself with
 * shouldBeRemoved and leaves its list only when cleanup is called.
 */
package com.lanronia.invasioncodered.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.util.animation.SimpleFadingAnimationController;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FadingOutAnimationTest {
    @Test
    void countsDownByItsSpeedAndLeavesItsListOnlyOnCleanup() {
        List<FadingOutAnimation> list = new ArrayList<>();
        FadingOutAnimation fade = new FadingOutAnimation(list, 12, 5, 3, 2);
        list.add(fade);
        // With these arguments remainingFadeOutTime drops by one per tick: it is 1 after two
        // ticks, and 0 and flagged after three.
        fade.tick();
        fade.tick();
        assertEquals(1, fade.remainingFadeOutTime);
        assertFalse(fade.shouldBeRemoved);
        fade.tick();
        assertEquals(0, fade.remainingFadeOutTime);
        assertTrue(fade.shouldBeRemoved);
        assertEquals(1, list.size());
        fade.cleanup();
        assertTrue(list.isEmpty());
    }

    @Test
    void controllerFadesOutThePreviousAnimationForNoLongerThanItRan() {
        SimpleFadingAnimationController controller = new SimpleFadingAnimationController(5, 5);
        controller.transitionTo(1);
        controller.tick();
        controller.tick();
        // Moving to the animation already playing keeps its 2 ticks and starts no fade.
        controller.transitionTo(1);
        assertEquals(2, controller.getAnimTicks(1), 1e-6);
        assertNull(controller.getFadingOutAnimation());

        controller.transitionTo(2);
        SimpleFadingOutAnimation fade = controller.getFadingOutAnimation();
        assertEquals(1, fade.animIdx);
        // maxFadeOutTime is 2, the ticks that animation 1 ran, and not the 5 given to the
        // controller.
        assertEquals(2, fade.maxFadeOutTime);
        assertEquals(0, controller.getFadeInTime(1));
        controller.tick();
        assertEquals(0.2F, controller.getFadeInTime(1), 1e-6);
        controller.tick();
        assertNull(controller.getFadingOutAnimation());
    }
}
