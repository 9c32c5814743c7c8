// Stand-in for the video catalog SDK's event: a type name and its properties.
package com.brightcove.player.event;

import java.util.Collections;
import java.util.Map;

public class Event {
    private final String type;
    private final Map<String, Object> properties;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = Collections.unmodifiableMap(properties);
    }

    @Override
    public String toString() {
        return "Event(" + type + ", " + properties + ")";
    }
}
