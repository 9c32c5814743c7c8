// Stand-in for the video catalog SDK's video: its fields and its sources grouped by type.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Video {
    private final Map<String, Object> properties;
    private final Map<String, SourceCollection> sourceCollections;

    /** sources are grouped by their "type" field, in the order they came. */
    public Video(Map<String, Object> properties, List<Source> sources) {
        this.properties = Collections.unmodifiableMap(properties);
        Map<String, List<Source>> byType = new LinkedHashMap<>();
        for (Source source : sources) {
            Object type = source.getProperties().get("type");
            byType.computeIfAbsent(type == null ? "" : type.toString(), t -> new ArrayList<>()).add(source);
        }
        Map<String, SourceCollection> collections = new LinkedHashMap<>();
        for (Map.Entry<String, List<Source>> e : byType.entrySet()) {
            collections.put(e.getKey(), new SourceCollection(e.getValue()));
        }
        this.sourceCollections = Collections.unmodifiableMap(collections);
    }

    public Map<String, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    @Override
    public String toString() {
        return "Video(id=" + properties.get("id") + ", sourceCollections=" + sourceCollections.keySet() + ")";
    }
}
