/*
 * Collects OpenUriMessage values and, for each, logs the action context key and starts TopActivity
 * with the message's URI as data and profile_selected set to true.
 */
package jp.jalmebex.activities

import android.content.Intent
import android.net.Uri
import jp.jalmebex.leanplummanager.OpenUriMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OpenUriMessageCollector(private val activity: TopActivity) :
    FlowCollector<OpenUriMessage> {
    override suspend fun emit(value: OpenUriMessage) {
        Timber.d("onOpenUriMessageReceived.collect: key=${activity.leanplumManager.getContextKey(value.actionContext)}")
        val intent = Intent(activity, TopActivity::class.java).apply {
            // Uri.parse does not validate, so any string becomes the intent data.
            data = Uri.parse(value.uri)
            putExtra("profile_selected", true)
        }
        activity.startActivity(intent)
    }
}
