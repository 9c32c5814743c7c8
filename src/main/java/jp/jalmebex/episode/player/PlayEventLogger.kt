/*
 * Logs a "play" analytics event to Firebase for the watch page. It first reads the user's A/B test
 * group from the view model's use case, then attaches three parameters: the uid, a JSON-encoded
 * EventParam holding the meta id and that group, and the page name.
 */
package jp.jalmebex.episode.player

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import jp.jalmebex.model.analytics.EventParam

class PlayEventLogger(
    private val viewModel: VideoPlayerViewModel,
    private val meta: PackedEpisodeMeta
) {

    suspend operator fun invoke(integer: Int?) {
        val abTest = viewModel.useCase.getUserAbTestGroup()

        Firebase.analytics.logEvent(EVENT_NAME_PLAY) {
            // A null integer is sent as the string "null", because toString is called on a
            // nullable value.
            param(EVENT_PARAM_UID, integer.toString())

            // A missing A/B group is encoded as an empty string, not left out.
            param(
                EVENT_PARAM_EVENT_PARAM,
                viewModel.jsonConverter.toJson(
                    EventParam(
                        meta_id = meta.metaId.toString(),
                        ab_test_group = abTest ?: ""
                    ),
                    EventParam::class.java
                )
            )

            param(EVENT_PARAM_EVENT_PAGE, EVENT_PAGE_NAME)
        }
    }

    companion object {
        private const val EVENT_PARAM_UID = "uid"
        private const val EVENT_PARAM_EVENT_PARAM = "event_param"
        private const val EVENT_PARAM_EVENT_PAGE = "event_page"
        private const val EVENT_PAGE_NAME = "watch"
        private const val EVENT_NAME_PLAY = "play"
    }
}
