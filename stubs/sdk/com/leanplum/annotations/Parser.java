// Stand-in for the marketing SDK's variable parser (the project defines its variables with Var.define instead).
package com.leanplum.annotations;

public final class Parser {
    private Parser() {
    }

    /** Finds variables declared by annotation on the given objects; the stand-in knows no such annotation, so there are none. */
    public static void parseVariables(Object... instances) {
    }
}
