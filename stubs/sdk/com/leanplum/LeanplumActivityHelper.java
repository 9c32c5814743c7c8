// Stand-in for the marketing SDK's activity helper: runs queued actions (and a tapped push's open action) once an activity of the app is in front.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LeanplumActivityHelper {
    /** The extra that marks an activity opened from a push; "_lpx" holds the push's open action as JSON. */
    static final String MESSAGE_ID = "lp_message_id";
    private static final List<Runnable> pending = new ArrayList<>();
    /** The application whose activities are watched (each run of the app has its own). */
    private static Application watching;
    private static Activity resumed;

    private LeanplumActivityHelper() {
    }

    /** Runs the action now when an activity is resumed (or activities are not watched), else on the next resume. */
    public static void queueActionUponActive(Runnable action) {
        synchronized (LeanplumActivityHelper.class) {
            if (watching != null && resumed == null) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    /** Runs the open action of the push that opened the app, once. */
    private static void runOpenAction(Intent intent) {
        String messageId = intent == null ? null : intent.getStringExtra(MESSAGE_ID);
        String action = messageId == null ? null : intent.getStringExtra("_lpx");
        if (action == null) return;
        intent.removeExtra(MESSAGE_ID);
        try {
            JSONObject json = new JSONObject(action);
            Map<String, Object> args = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("__name__")) args.put(key, json.get(key));
            }
            Leanplum.runAction(new ActionContext(json.getString("__name__"), args, messageId));
        } catch (JSONException e) {
            // not an action: the app only opens
        }
    }

    static synchronized void watch(Application application) {
        if (watching == application) return;
        watching = application;
        resumed = null;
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
                runOpenAction(activity.getIntent());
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
