// Stand-in for the marketing SDK's inbox change callback.
package com.leanplum.callbacks;

public abstract class InboxChangedCallback {
    public abstract void inboxChanged();
}
