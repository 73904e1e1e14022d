package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and its living activities, in the order they were created; the last one is
 * the top activity. init is called once from the application's start.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static Application application;
    /**
     * Not synchronized: lifecycle callbacks arrive on the main thread, so read it there as well.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application app) {
        application = app;
        // Activities created before this call are never tracked.
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static Application getApplication() {
        return application;
    }

    public static List<Activity> getActivities() {
        // Returns the live list, not a copy; iterating it while activities are created or
        // destroyed throws ConcurrentModificationException.
        return activities;
    }

    public static Activity getTopActivity() {
        // Null before any activity is created and after all of them are destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is the top one.
        if (activities.remove(activity)) {
            // Only a tracked activity is moved to the end; an untracked one is not added.
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
