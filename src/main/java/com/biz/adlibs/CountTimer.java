package com.biz.adlibs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown of totalSeconds that ticks every intervalMs on the main thread and can be paused and
 * resumed where it stopped. Each tick adds intervalMs in whole seconds to the elapsed time.
 */
public abstract class CountTimer {
    private final int totalSeconds;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int elapsed;
    private long nextTickAt;
    private long remainingInTick;
    private boolean running;
    private boolean paused;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += (int) Math.max(1, intervalMs / 1000);
            if (elapsed >= totalSeconds) {
                elapsed = totalSeconds;
                running = false;
                finished = true;
                onTick(elapsed, 0);
                onFinish();
            } else {
                onTick(elapsed, totalSeconds - elapsed);
                schedule(intervalMs);
            }
        }
    };

    public CountTimer(int totalSeconds, long intervalMs) {
        this.totalSeconds = totalSeconds;
        this.intervalMs = intervalMs;
    }

    public abstract void onTick(int elapsedSeconds, int secondsLeft);

    public abstract void onFinish();

    private void schedule(long delay) {
        nextTickAt = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }

    public void start() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        finished = false;
        paused = false;
        running = true;
        schedule(intervalMs);
    }

    /** Stops the countdown and keeps the time left in the current tick. */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tick);
        remainingInTick = Math.max(0, nextTickAt - SystemClock.uptimeMillis());
        running = false;
        paused = true;
    }

    /** Continues a paused countdown; does nothing otherwise. */
    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        running = true;
        schedule(remainingInTick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    public boolean isFinished() {
        return finished;
    }
}
