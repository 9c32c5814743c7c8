// Stand-in for the marketing SDK's action argument list: argument names with their default values.
package com.leanplum;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionArgs {
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public ActionArgs with(String name, Object defaultValue) {
        defaults.put(name, defaultValue);
        return this;
    }

    /** An argument naming another action to run, e.g. a button's action. */
    public ActionArgs withAction(String name, String defaultAction) {
        defaults.put(name, defaultAction);
        return this;
    }

    /** A colour argument as an ARGB int. */
    public ActionArgs withColor(String name, int defaultColor) {
        defaults.put(name, defaultColor);
        return this;
    }

    Map<String, Object> getDefaults() {
        return Collections.unmodifiableMap(defaults);
    }
}
