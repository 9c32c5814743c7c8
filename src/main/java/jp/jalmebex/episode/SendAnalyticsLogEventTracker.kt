/*
 * Logs a Firebase Analytics "click" event for the watch page. It first awaits the user's A/B test
 * group from the use case. It then sends the uid, a JSON-encoded EventParam of the meta id,
 * referrer coordinates, palette id and group, and the page name.
 */
package jp.jalmebex.episode

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import jp.jalmebex.model.analytics.EventParam

/**
 * 視聴ページのクリックをFirebase Analyticsに送信
 */
internal class SendAnalyticsLogEventTracker(
    private val viewModel: EpisodeViewModel,
    private val metaId: Int,
    private val referrerX: Int,
    private val referrerY: Int,
    private val paletteId: String
) {

    suspend fun track(
        uid: Int?
    ) {
        val abtestGroup = viewModel.episodeUseCase.getUserAbTestGroup()
        Firebase.analytics.logEvent("click") {
            // A null uid is sent as the string "null", because Kotlin's toString on a null
            // receiver returns that text.
            param("uid", uid.toString())
            val eventParam = EventParam(
                metaId.toString(),
                referrerX.toString(),
                referrerY.toString(),
                paletteId,
                abtestGroup.orEmpty()
            )
            param(
                "event_param",
                viewModel.jsonConverter.toJson(eventParam, EventParam::class.java)
            )
            param("event_page", "watch")
        }
    }
}
