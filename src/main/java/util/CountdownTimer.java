package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every delay on the thread that made the timer, so the task may touch views when that
 * is the UI thread. start() while running changes nothing, so onCreate and onResume can both call
 * it.
 */
public class CountdownTimer {
    private final Handler handler = new Handler(Looper.myLooper());
    private final Runnable task;
    private int delayMs;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                task.run();
                // The task may have stopped the timer.
                if (running) {
                    handler.postDelayed(this, delayMs);
                }
            }
        }
    };

    public CountdownTimer(int delayMs, Runnable task) {
        this.delayMs = delayMs;
        this.task = task;
    }

    public void setDelay(int delayMs) {
        this.delayMs = delayMs;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, delayMs);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
