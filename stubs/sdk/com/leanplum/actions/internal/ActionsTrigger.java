// Stand-in for the marketing SDK's message trigger: the event or state that brought messages up.
package com.leanplum.actions.internal;

public class ActionsTrigger {
    private final String eventName;

    public ActionsTrigger(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
