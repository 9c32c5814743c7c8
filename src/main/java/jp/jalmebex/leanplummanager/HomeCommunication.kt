/*
 * Bundles HomeCommunicationValues with a Leanplum ActionContext in one immutable value.
 */
package jp.jalmebex.leanplummanager

import com.leanplum.ActionContext
import jp.jalmebex.java.HomeCommunicationValues

data class HomeCommunication(
    val homeCommunicationValues: HomeCommunicationValues,
    val actionContext: ActionContext
)
