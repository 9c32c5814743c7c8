// Stand-in for the marketing SDK's message display listener.
package com.leanplum.actions;

import com.leanplum.ActionContext;

public interface MessageDisplayListener {
    void onMessageDisplayed(ActionContext action);

    void onMessageDismissed(ActionContext action);

    void onActionExecuted(String name, ActionContext action);
}
