// Stand-in for the marketing SDK's variable: a named value with its default.
package com.leanplum;

public class Var<T> {
    private final String name;
    private final T defaultValue;

    private Var(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> Var<T> define(String name, T defaultValue) {
        Var<T> variable = new Var<>(name, defaultValue);
        Leanplum.defineVariable(variable);
        return variable;
    }

    public String name() {
        return name;
    }

    /** No campaign sets variables in the stand-in, so this is the default. */
    public T value() {
        return defaultValue;
    }
}
