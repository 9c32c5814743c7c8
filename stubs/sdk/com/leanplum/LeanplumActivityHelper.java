// Stand-in for the marketing SDK's activity helper: runs queued actions once an activity of the app is in front.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class LeanplumActivityHelper {
    private static final List<Runnable> pending = new ArrayList<>();
    private static boolean watching;
    private static Activity resumed;

    private LeanplumActivityHelper() {
    }

    /** Runs the action now when an activity is resumed (or activities are not watched), else on the next resume. */
    public static void queueActionUponActive(Runnable action) {
        synchronized (LeanplumActivityHelper.class) {
            if (watching && resumed == null) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    static synchronized void watch(Application application) {
        if (watching) return;
        watching = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                List<Runnable> actions;
                synchronized (LeanplumActivityHelper.class) {
                    resumed = activity;
                    actions = new ArrayList<>(pending);
                    pending.clear();
                }
                for (Runnable action : actions) action.run();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                synchronized (LeanplumActivityHelper.class) {
                    if (resumed == activity) resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
