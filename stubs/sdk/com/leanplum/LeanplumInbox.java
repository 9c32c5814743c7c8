// Stand-in for the marketing SDK's app inbox: the messages pushed to this device, with read state and change handlers.
package com.leanplum;

import com.leanplum.callbacks.InboxChangedCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LeanplumInbox {
    private final List<LeanplumInboxMessage> messages = new ArrayList<>();
    private final List<InboxChangedCallback> handlers = new CopyOnWriteArrayList<>();

    LeanplumInbox() {
    }

    /** Oldest first. */
    public synchronized List<LeanplumInboxMessage> allMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int unreadCount() {
        int count = 0;
        for (LeanplumInboxMessage message : messages) if (!message.isRead()) count++;
        return count;
    }

    /** Null for an unknown id. */
    public synchronized LeanplumInboxMessage messageForId(String messageId) {
        for (LeanplumInboxMessage message : messages) {
            if (message.getMessageId().equals(messageId)) return message;
        }
        return null;
    }

    /** The handler is called at once with the current content, then on every change. */
    public void addChangedHandler(InboxChangedCallback handler) {
        handlers.add(handler);
        handler.inboxChanged();
    }

    public void removeChangedHandler(InboxChangedCallback handler) {
        handlers.remove(handler);
    }

    void add(LeanplumInboxMessage message) {
        synchronized (this) {
            messages.add(message);
        }
        changed();
    }

    void remove(LeanplumInboxMessage message) {
        boolean removed;
        synchronized (this) {
            removed = messages.remove(message);
        }
        if (removed) changed();
    }

    void changed() {
        for (InboxChangedCallback handler : handlers) handler.inboxChanged();
    }
}
