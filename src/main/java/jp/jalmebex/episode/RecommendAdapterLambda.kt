/*
 * Handles a tap on a recommendation row: it opens the series, logs an analytics event with the
 * recommendation reference id, then sends a content-open event whose track depends on whether the
 * current content is a cinema title.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import kotlin.jvm.internal.Lambda

internal class RecommendAdapterLambda(
    private val fragment: EpisodeFragment
) : Lambda<Unit>(5), Function5<Int, Int?, MetaType, Boolean, Int, Unit> {
    override fun invoke(
        metaId: Int,
        version: Int?,
        type: MetaType,
        isAttached: Boolean,
        position: Int
    ) {
        fragment.clickSeries(metaId, type)

        // A missing refId is sent as an empty string rather than null.
        fragment.sendAnalyticsLogEvent(
            fragment.metaId,
            fragment.viewModel.tabPosition,
            position,
            fragment.viewModel.recommendsState.value.refId ?: ""
        )
        // Position maps to referrerGridY, the vertical row index; version becomes the parent meta
        // id.
        val params = LeanplumParamsProvider.ContentOpenParams(
            targetMetaId = metaId,
            parentMetaId = version,
            originalMetaId = fragment.metaId,
            referrerGridY = position,
            enableDownload = isAttached
        )
        // When no content is loaded yet, no content-open event is sent at all, though navigation
        // and analytics already happened.
        fragment.viewModel.state.value.content?.let { content ->
            if (content.isCinema()) {
                // Cinema content reports MovieRecommend; anything else reports EpisodeRecommend
                // with the same params.
                fragment.leanplumManager
                    .sendContentOpenEvent(ContentOpenEvent.Track.MovieRecommend(params))
            } else {
                fragment.leanplumManager
                    .sendContentOpenEvent(ContentOpenEvent.Track.EpisodeRecommend(params))
            }
        }
    }
}
