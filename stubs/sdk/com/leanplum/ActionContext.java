// Stand-in for the marketing SDK's action context: one message of a defined action with its argument values.
package com.leanplum;

import com.leanplum.actions.LeanplumActions;
import com.leanplum.actions.MessageDisplayListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Argument values are the message's own, falling back to the defaults of the action's
 * definition. An argument made with ActionArgs.withAction holds the name of another defined
 * action, which runActionNamed runs.
 */
public class ActionContext {
    private final String actionName;
    private final String messageId;
    private final Map<String, Object> args;
    private boolean dismissed;

    public ActionContext(String actionName, Map<String, Object> args, String messageId) {
        this.actionName = actionName;
        this.messageId = messageId;
        Map<String, Object> values = new LinkedHashMap<>(Leanplum.argDefaults(actionName));
        values.putAll(args);
        this.args = Collections.unmodifiableMap(values);
    }

    public String actionName() {
        return actionName;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public String stringNamed(String name) {
        Object value = args.get(name);
        return value == null ? null : value.toString();
    }

    public Number numberNamed(String name) {
        Object value = args.get(name);
        if (value instanceof Number) return (Number) value;
        if (value == null) return 0;
        return Double.parseDouble(value.toString());
    }

    /** Runs the defined action that the argument names; returns whether one ran. */
    public boolean runActionNamed(String name) {
        Object target = args.get(name);
        if (!(target instanceof String)) return false;
        boolean ran = Leanplum.runAction(new ActionContext((String) target, Collections.emptyMap(), messageId));
        MessageDisplayListener listener = LeanplumActions.getMessageDisplayListener();
        if (ran && listener != null) listener.onActionExecuted(name, this);
        return ran;
    }

    /** Dismisses the message once: its action's dismiss handler runs, then the display listener hears of it. */
    public void actionDismissed() {
        if (dismissed) return;
        dismissed = true;
        Leanplum.runDismissHandler(this);
        MessageDisplayListener listener = LeanplumActions.getMessageDisplayListener();
        if (listener != null) listener.onMessageDismissed(this);
    }

    /** Redraws the message with its current values; the stand-in draws nothing. */
    public void update() {
    }

    @Override
    public String toString() {
        return "ActionContext(" + actionName + ", messageId=" + messageId + ", args=" + args + ")";
    }
}
