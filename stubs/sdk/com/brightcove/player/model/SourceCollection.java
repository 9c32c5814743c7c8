// Stand-in for the video catalog SDK's group of sources of one delivery type.
package com.brightcove.player.model;

import java.util.Collections;
import java.util.List;

public class SourceCollection {
    private final List<Source> sources;

    public SourceCollection(List<Source> sources) {
        this.sources = Collections.unmodifiableList(sources);
    }

    public List<Source> getSources() {
        return sources;
    }
}
