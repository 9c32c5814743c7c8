// Stand-in for the marketing SDK's message display controller: decides which messages show and in what order.
package com.leanplum.actions;

import com.leanplum.ActionContext;
import com.leanplum.actions.internal.ActionsTrigger;

import java.util.List;

public interface MessageDisplayController {
    MessageDisplayChoice shouldDisplayMessage(ActionContext action);

    List<ActionContext> prioritizeMessages(List<ActionContext> actions, ActionsTrigger trigger);
}
