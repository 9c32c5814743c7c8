// Stand-in for the video catalog SDK's video source: the source's fields as the catalog sent them.
package com.brightcove.player.model;

import java.util.Collections;
import java.util.Map;

public class Source {
    private final Map<String, Object> properties;

    public Source(Map<String, Object> properties) {
        this.properties = Collections.unmodifiableMap(properties);
    }

    /** The source's fields, e.g. "src", "type" and the "key_systems" map. */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getUrl() {
        Object src = properties.get("src");
        return src == null ? null : src.toString();
    }

    public boolean hasKeySystem(String keySystem) {
        Object keySystems = properties.get("key_systems");
        return keySystems instanceof Map && ((Map<?, ?>) keySystems).containsKey(keySystem);
    }

    @Override
    public String toString() {
        return "Source(" + properties + ")";
    }
}
