/*
 * Robolectric test of CountTimer. idleMillis advances the main looper's clock by hand, so ticks
 * fire only when the test moves time forward.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The workout countdown keeps its time across a pause.
 */
@RunWith(RobolectricTestRunner.class)
public class CountTimerTest {

    private static void idleMillis(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aPausedCountdownHoldsItsTime() {
        final int[] elapsed = {0};
        // Ten seconds at one-second ticks; onTick stores the elapsed seconds it receives.
        CountTimer timer = new CountTimer(10, 1000) {
            @Override
            public void onTick(int elapsedSeconds, int secondsLeft) {
                elapsed[0] = elapsedSeconds;
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
        idleMillis(3500);
        timer.pause();
        // By 3.5 s three ticks have fired, and the five paused seconds add none. Half a second
        // after resume the fourth tick lands, so the unused half second of the paused tick was
        // kept.
        idleMillis(5000);
        assertEquals(3, elapsed[0]);
        timer.resume();
        idleMillis(500);
        assertEquals(4, elapsed[0]);
        // Ten more seconds run well past the six that remain, so the timer reports finished.
        idleMillis(10000);
        assertEquals(true, timer.isFinished());
    }
}
