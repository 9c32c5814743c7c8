// Stand-in for the marketing SDK's main entry: keeps the app id, user, attributes, tracked events and states, actions, variables and the inbox.
package com.leanplum;

import android.app.Application;
import android.content.Context;

import com.leanplum.callbacks.ActionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Nothing is sent anywhere: what the app sets stays in this process. */
public final class Leanplum {
    private static Context context;
    private static String appId;
    private static String accessKey;
    private static boolean productionMode;
    private static int logLevel;
    private static boolean started;
    private static String userId;
    private static final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private static final List<Tracked> trackedEvents = new ArrayList<>();
    private static final List<Tracked> states = new ArrayList<>();
    private static final Map<String, ActionDefinition> actions = new HashMap<>();
    private static final Map<String, Var<?>> variables = new LinkedHashMap<>();
    private static final LeanplumInbox inbox = new LeanplumInbox();

    private Leanplum() {
    }

    public static synchronized void setApplicationContext(Context context) {
        Leanplum.context = context.getApplicationContext();
        if (Leanplum.context instanceof Application) {
            LeanplumActivityHelper.watch((Application) Leanplum.context);
        }
    }

    /**
     * The id, key and production mode are only stored and this class never reads them back, while
     * the real SDK uses them for its server requests.
     */
    public static synchronized void setAppIdForProductionMode(String appId, String accessKey) {
        Leanplum.appId = appId;
        Leanplum.accessKey = accessKey;
        productionMode = true;
    }

    public static synchronized void setAppIdForDevelopmentMode(String appId, String accessKey) {
        Leanplum.appId = appId;
        Leanplum.accessKey = accessKey;
        productionMode = false;
    }

    /**
     * Only stored and never read in this class, whereas the real SDK filters its own log output by
     * this level.
     */
    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static void start(Context context) {
        synchronized (Leanplum.class) {
            if (Leanplum.context == null) setApplicationContext(context);
            started = true;
        }
        inbox.changed();
    }

    public static synchronized boolean hasStarted() {
        return started;
    }

    /** Null until a user is set. */
    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized void setUserAttributes(String userId, Map<String, ?> attributes) {
        Leanplum.userId = userId;
        userAttributes.putAll(attributes);
    }

    /** Refreshes what depends on the user; here the inbox handlers hear of its current content. */
    public static void forceContentUpdate() {
        inbox.changed();
    }

    public static void track(String event) {
        track(event, Collections.emptyMap());
    }

    public static synchronized void track(String event, Map<String, ?> params) {
        trackedEvents.add(new Tracked(event, params));
    }

    public static void advanceTo(String state) {
        advanceTo(state, Collections.emptyMap());
    }

    public static synchronized void advanceTo(String state, Map<String, ?> params) {
        states.add(new Tracked(state, params));
    }

    /** Defines (or redefines) an action; messages of it call responder, and dismissHandler when dismissed. */
    public static synchronized void defineAction(String name, int kind, ActionArgs args, ActionCallback responder,
                                                 ActionCallback dismissHandler) {
        // The kind is kept but nothing in this class reads it, while the real SDK uses it to tell
        // plain actions from message templates.
        actions.put(name, new ActionDefinition(kind, args, responder, dismissHandler));
    }

    public static LeanplumInbox getInbox() {
        return inbox;
    }

    static synchronized void defineVariable(Var<?> variable) {
        variables.put(variable.name(), variable);
    }

    static synchronized Map<String, Object> argDefaults(String actionName) {
        ActionDefinition definition = actions.get(actionName);
        return definition == null ? Collections.emptyMap() : definition.args.getDefaults();
    }

    /** Calls the responder of the context's action; false when it has none. */
    static boolean runAction(ActionContext context) {
        ActionDefinition definition;
        synchronized (Leanplum.class) {
            definition = actions.get(context.actionName());
        }
        return definition != null && definition.responder != null && definition.responder.onResponse(context);
    }

    /** Calls the dismiss handler of the context's action, if it has one. */
    static void runDismissHandler(ActionContext context) {
        ActionDefinition definition;
        synchronized (Leanplum.class) {
            definition = actions.get(context.actionName());
        }
        if (definition != null && definition.dismissHandler != null) definition.dismissHandler.onResponse(context);
    }

    private static final class ActionDefinition {
        final int kind;
        final ActionArgs args;
        final ActionCallback responder;
        final ActionCallback dismissHandler;

        ActionDefinition(int kind, ActionArgs args, ActionCallback responder, ActionCallback dismissHandler) {
            this.kind = kind;
            this.args = args;
            this.responder = responder;
            this.dismissHandler = dismissHandler;
        }
    }

    private static final class Tracked {
        final String name;
        final Map<String, Object> params;

        Tracked(String name, Map<String, ?> params) {
            this.name = name;
            this.params = new LinkedHashMap<>(params);
        }
    }
}
