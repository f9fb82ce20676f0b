/*
 * Checks that CountdownTimer repeats its action once per delay, that a second start() adds no
 * runs, and that stop() ends them.
 */
package util;

import static org.junit.Assert.assertEquals;

import com.bradezo.gamespack.Screens;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    @Test
    public void runsOncePerDelayHoweverOftenStartedUntilStopped() {
        AtomicInteger runs = new AtomicInteger();
        CountdownTimer timer = new CountdownTimer(500, runs::incrementAndGet);
        timer.start();
        timer.start();
        Screens.idle(499);
        assertEquals(0, runs.get());
        Screens.idle(1);
        assertEquals(1, runs.get());
        // The pending run keeps the old 500 ms, so it still comes at the 1000 ms mark; only the
        // run after it waits 100 ms.
        timer.setDelay(100);
        Screens.idle(500);
        assertEquals(2, runs.get());
        Screens.idle(100);
        assertEquals(3, runs.get());
        timer.stop();
        Screens.idle(1000);
        assertEquals(3, runs.get());
    }
}
