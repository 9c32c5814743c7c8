// Stand-in for the marketing SDK's inbox message: id, title, subtitle, delivery time and read state.
package com.leanplum;

import java.util.Date;

public class LeanplumInboxMessage {
    private final LeanplumInbox inbox;
    private final String messageId;
    private final String title;
    private final String subtitle;
    private final Date deliveryTimestamp;
    private volatile boolean read;

    LeanplumInboxMessage(LeanplumInbox inbox, String messageId, String title, String subtitle, Date deliveryTimestamp) {
        this.inbox = inbox;
        this.messageId = messageId;
        this.title = title;
        this.subtitle = subtitle;
        this.deliveryTimestamp = deliveryTimestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getDeliveryTimestamp() {
        return deliveryTimestamp;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Only flips the local flag and notifies the inbox's handlers; the SDK also reports the read
     * to its server, which nothing here does.
     */
    public void read() {
        if (read) return;
        read = true;
        inbox.changed();
    }

    public void remove() {
        inbox.remove(this);
    }
}
