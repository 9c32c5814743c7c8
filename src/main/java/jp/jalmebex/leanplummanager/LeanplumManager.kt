package jp.jalmebex.leanplummanager

import com.leanplum.ActionContext
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import kotlinx.coroutines.flow.Flow

/*
 * isCurrent: Called to check whether the parentMetaId matches the parentMetaId of the current ContentOpenParams.
 * setQueuePaused:
 *      Call setQueuePaused(true)
 *      This code will pause the Action queue and let certain Actions, such as in-app messages in our case, remain in the queue and not be displayed.
 * isInAppMessageDisplay: Use to show or hide the in-app message.
 */
interface LeanplumManager {
    fun launch()
    fun isStarted(): Boolean
    fun isCurrent(parentMetaId: String?): Boolean
    fun setQueuePaused(isPause: Boolean)
    fun isInAppMessageDisplay(): Boolean
    /**
     * Called with no argument, the attribute is set to "Not Logged In".
     */
    suspend fun setUserIdAttributes(userId: String = "Not Logged In")
    fun sendContentOpenEvent(track: ContentOpenEvent.Track)
    fun trackEvent(state: LeanplumEvent)
    fun trackEvent(state: LeanplumEvent, params: Map<String, Any?>)
    fun trackScreen(state: LeanplumState)
    fun trackScreen(state: LeanplumState, params: Map<String, Any?>)
    val variables: LeanplumVars
    fun getContentOpenParamsBuilder(): LeanplumParamsProvider.Builder
    fun onOpenUriMessageReceived(): Flow<OpenUriMessage>
    fun setupOpenUriAction()
    fun restoreOpenUriAction()

    fun fetchInboxMessages(): Flow<List<InboxMessage>>
    /**
     * The ids are matched against InboxMessage.messageId.
     */
    fun removeInboxMessages(checkedIds: List<String>)
    fun getUnreadInboxMessageCount(): Int

    fun getContextKey(context: ActionContext?): String

    // In App Message
    // in app message が表示時に呼ばれる
    fun onInAppMessageOpened() : Flow<OpenUriMessage>
    // in app message が dismissed された時に呼ばれる
    fun onInAppMessageDismissed() : Flow<ActionContext>
    /**
     * Takes the same ActionContext that onInAppMessageDismissed emits.
     */
    fun actionDismissed(actionContext: ActionContext?)

    // HOME_COMMUNICATION
    fun callbackHomeCommunication(): Flow<HomeCommunication>
}
