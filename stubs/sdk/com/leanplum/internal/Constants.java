// Stand-in for the marketing SDK's constants: the SDK version reported with events.
package com.leanplum.internal;

public final class Constants {
    public static final String LEANPLUM_VERSION = "stand-in";

    private Constants() {
    }
}
