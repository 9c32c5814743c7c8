/*
 * Handles a tap on a season-list item: logs an analytics event with an empty reference id, opens
 * the series, then reports an EpisodeSeasonList content-open event.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import kotlin.jvm.internal.Lambda

internal class SeriesAdapterLambda(
    private val fragment: EpisodeFragment
) : Lambda<Unit>(5), Function5<Int, Int?, MetaType, Boolean, Int, Unit> {
    override fun invoke(
        metaId: Int,
        version: Int?,
        type: MetaType,
        isAttached: Boolean,
        position: Int
    ) {
        // Unlike the recommend callback, analytics is logged before navigation and always with an
        // empty refId.
        fragment.sendAnalyticsLogEvent(fragment.metaId, fragment.viewModel.tabPosition, position,"")
        fragment.clickSeries(metaId, type)

        // The params use referrerGridY for the row position and version as the parent meta id,
        // with no shelf name.
        fragment.leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.EpisodeSeasonList(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = metaId,
                    parentMetaId = version,
                    originalMetaId = fragment.metaId,
                    referrerGridY = position,
                    enableDownload = isAttached
                )
            )
        )
    }
}
