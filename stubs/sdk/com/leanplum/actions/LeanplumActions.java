// Stand-in for the marketing SDK's message queue settings: display controller, display listener, pause flag.
package com.leanplum.actions;

public final class LeanplumActions {
    private static MessageDisplayController controller;
    private static MessageDisplayListener listener;
    private static boolean queuePaused;

    private LeanplumActions() {
    }

    public static synchronized void setMessageDisplayController(MessageDisplayController controller) {
        LeanplumActions.controller = controller;
    }

    public static synchronized void setMessageDisplayListener(MessageDisplayListener listener) {
        LeanplumActions.listener = listener;
    }

    public static synchronized MessageDisplayListener getMessageDisplayListener() {
        return listener;
    }

    /** Pauses the message queue; the stand-in brings up no messages by itself. */
    public static synchronized void setQueuePaused(boolean paused) {
        queuePaused = paused;
    }
}
