/*
 * Handles an open-URI in-app message by switching to the announce tab and handing the parsed URI
 * to the announce fragment's deeplink call, then dismissing the message and resuming the message
 * queue.
 */
package jp.jalmebex.activities

import android.net.Uri
import android.os.Handler
import jp.jalmebex.activities.enum_.TopFragmentType
import jp.jalmebex.leanplummanager.OpenUriMessage
import jp.jalmebex.parentfragments.AnnounceParentFragment
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class InAppOpenUriMessageCollector(
    private val activity: TopActivity,
    private val handler: Handler
) : FlowCollector<OpenUriMessage> {
    override suspend fun emit(value: OpenUriMessage) {
        Timber.d("● onOpenUriMessageReceived: key=${activity.leanplumManager.getContextKey(value.actionContext)}")
        val uri = Uri.parse(value.uri)
        activity.selectBottomNavigation(TopFragmentType.ANNOUNCE.position)
        // The fragment lookup runs later on the handler, after the tab switch; if the current
        // fragment is not an AnnounceParentFragment, the URI is never passed on.
        handler.post {
            (activity.currentFragment as? AnnounceParentFragment)?.also {
                Timber.d("● onOpenUriMessageReceived: call callDeeplink")
                it.callDeeplink(uri)
            }
        }
        activity.leanplumManger.actionDismissed(value.actionContext)
        activity.leanplumManger.setQueuePaused(false)
    }
}
