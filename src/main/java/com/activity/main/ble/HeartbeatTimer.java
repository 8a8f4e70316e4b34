package com.activity.main.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts the silence since the last heartbeat: once a second, on the main thread, it tells the
 * listener how many seconds have passed since start() or the last reset(). reset() may be called
 * from the Bluetooth thread.
 */
public class HeartbeatTimer {

    public interface HeartbeatListener {
        void onTick(int seconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HeartbeatListener listener;
    /**
     * Volatile because reset() writes from the Bluetooth thread while ticks read on the main
     * thread.
     */
    private volatile long lastBeat;
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Whole seconds, truncated: 1,999 ms of silence reports 1.
            listener.onTick((int) ((SystemClock.elapsedRealtime() - lastBeat) / 1000));
            // The listener may have stopped the timer.
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public HeartbeatTimer(HeartbeatListener listener) {
        this.listener = listener;
    }

    public void start() {
        lastBeat = SystemClock.elapsedRealtime();
        running = true;
        // Drops a pending tick, so calling start twice does not run two chains.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void reset() {
        lastBeat = SystemClock.elapsedRealtime();
    }
}
