// Stand-in for the video catalog SDK's event emitter: listeners by event type, called on emit.
package com.brightcove.player.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventEmitterImpl {
    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Returns nothing, unlike the SDK's on, which returns a token for off.
     */
    public void on(String eventType, EventListener listener) {
        listeners.computeIfAbsent(eventType, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void emit(String eventType, Map<String, Object> properties) {
        List<EventListener> forType = listeners.get(eventType);
        if (forType == null) return;
        Event event = new Event(eventType, properties);
        for (EventListener listener : forType) listener.processEvent(event);
    }
}
