/*
 * Handles a click on a series list item. It first passes the click to the fragment. If content is
 * loaded, it then builds content-open parameters and sends a Leanplum event whose track depends on
 * whether that content is a series.
 */
package jp.jalmebex.program

import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent

internal class SeriesItemClickHandler(private val fragment: ProgramFragment) : Function5<Int, Int?, MetaType, Boolean, Int, Unit> {

    override fun invoke(episodeId: Int, insertEpisodeId: Int?, metaType: MetaType, downloadable: Boolean, position: Int) {
        fragment.onSeriesClick(episodeId, metaType)
        // onSeriesClick has already run at this point, so only the tracking below is skipped while
        // content is null.
        val content = fragment.viewModel.state.value.content ?: return

        val seriesId = fragment.metaId
        val programName = fragment.viewModel.state.value.content?.title

        val params = LeanplumParamsProvider.ContentOpenParams(
            targetMetaId = episodeId,
            originalMetaId = seriesId,
            parentMetaId = insertEpisodeId,
            referrerGridY = position,
            referrerShelfName = programName,
            enableDownload = downloadable
        )

        if (content.isSeries) {
            fragment.leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeriesSeasonList(params))
        } else {
            // Only the non-series branch also sends an analytics log event, with an empty final
            // argument.
            fragment.sendAnalyticsLogEvent(fragment.metaId, fragment.viewModel.tabPosition, position, "")
            fragment.leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeasonSeasonList(params))
        }
    }
}
