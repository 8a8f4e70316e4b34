package com.eltaza.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈: every BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityManager {
    /**
     * In order of adding: index 0 is the oldest activity and the last index the newest.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The oldest activity still open, null when none is. */
    public static Activity getFirstActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /**
     * Finishes every activity but the newest and returns that one (null when none is open).
     */
    public static Activity finishWithoutLastActivity() {
        if (activities.isEmpty())
            return null;
        Activity last = activities.get(activities.size() - 1);
        // The loop runs over a copy, so removals while it runs cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != last)
                activity.finish();
        }
        return last;
    }

    /** 退出应用: finishes every open activity. */
    public static void exitApplication() {
        for (Activity activity : new ArrayList<>(activities))
            activity.finish();
        // Cleared at once because finish only schedules onDestroy; later remove calls then find
        // nothing.
        activities.clear();
    }
}
