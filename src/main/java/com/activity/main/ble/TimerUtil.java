/*
 * Counts an integer down by one each second on a single-thread scheduler and reports each new
 * value, and the end of the count, to one listener. start, pause and reset all work on playTime,
 * so a paused timer resumes from where it stopped. release shuts the scheduler down, and a later
 * start builds a new one.
 */
package com.activity.main.ble;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimerUtil {
    public int playTime = 0;
    public int playTimeAll = 0;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> future;

    private boolean isRunning = false;

    public TimerUtil(int time) {
        playTime = time;
        playTimeAll = time;
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public void start() {
        if (isRunning) return;
        isRunning = true;
        Log.d("BB-BLE::", "timer: start");
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // The initial delay of 0 makes the first tick run at once. Starting from playTime 2, the
        // listener sees 1, 0 and -1, then onFinish. Both callbacks run on the scheduler thread.
        future = scheduler.scheduleWithFixedDelay(() -> {
            playTime--;
            if (listener != null) listener.onTick(playTime);
            if (playTime < 0) {
                pause();
                if (listener != null) listener.onFinish();
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void pause() {
        if (future != null && !future.isCancelled()) future.cancel(false);
        isRunning = false;
        Log.d("BB-BLE::", "timer: pause");
    }

    public void reset(int time) {
        pause();
        // Stores time + 4 as the remaining count while playTimeAll keeps time, so reset(10)
        // reports 14 straight away, on the caller's thread.
        playTime = time + 4;
        playTimeAll = time;
        if (listener != null) listener.onTick(playTime);
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void release() {
        pause();
        if (scheduler != null && !scheduler.isShutdown()) scheduler.shutdownNow();
    }

    public interface OnTimerListener {
        void onTick(int remain);

        void onFinish();
    }

    private OnTimerListener listener;

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }
}
