/*
 * Sends a Firebase Analytics "click" event for the title page. The event carries the uid and a
 * JSON-encoded EventParam built from the meta id, the referrer coordinates, the palette id and the
 * user's A/B test group.
 */
package jp.jalmebex.program

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import jp.jalmebex.model.analytics.EventParam

internal class AnalyticsLogEventSender(
    private val viewModel: ProgramViewModel,
    private val metaId: Int,
    private val referrerX: Int,
    private val referrerY: Int,
    private val paletteId: String,
) {
    suspend operator fun invoke(
        uid: Int?,
    ) {
        // A missing A/B test group is sent as an empty string rather than omitted.
        val abTestGroup = this.viewModel.programUseCase.getUserAbTestGroup().orEmpty()
        Firebase.analytics.logEvent("click") {
            // A null uid becomes the text "null" through toString.
            param("uid", uid.toString())
            param(
                "event_param",
                viewModel.jsonConverter.toJson(
                    EventParam(
                        metaId.toString(),
                        referrerX.toString(),
                        referrerY.toString(),
                        paletteId,
                        abTestGroup,
                    ),
                    EventParam::class.java,
                ),
            )
            param("event_page", "title")
        }
    }
}
