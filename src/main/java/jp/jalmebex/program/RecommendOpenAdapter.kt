/*
 * Handles a tap on a recommended item in three steps. It sends an analytics log, asks the fragment
 * to open the tapped content, and then, if program content is loaded, sends a series or season
 * recommend open event to the tracking manager.
 */
package jp.jalmebex.program

import jp.jalmebex.android.RecommendsState
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent

class RecommendOpenAdapter(private val fragment: ProgramFragment) : (Int, Int?, MetaType, Boolean, Int) -> Unit {
    override fun invoke(contentPosition: Int, itemId: Int?, type: MetaType, isPf: Boolean, position: Int) {
        val metaId = fragment.metaId
        val screenId = fragment.viewModel.tabPosition
        // The cast requires the recommends state to hold a value; a null value throws here, before
        // any logging or navigation happens.
        val refId = (fragment.viewModel.recommendsState.value as RecommendsState).refId
        fragment.sendAnalyticsLogEvent(
            metaId,
            screenId,
            position,
            refId ?: ""
        )
        fragment.onSeriesClick(contentPosition, type)
        (fragment.viewModel.state.value as ProgramViewModel.State).content?.let {
            val params = LeanplumParamsProvider.ContentOpenParams(
                targetMetaId = contentPosition,
                originalMetaId = metaId,
                referrerShelfName = (fragment.viewModel.recommendsState.value as RecommendsState).paletteName,
                parentMetaId = itemId,
                referrerGridY = position,
                enableDownload = isPf
            )
            if (it.isSeries) {
                fragment.leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.SeriesRecommend(params)
                )
            } else {
                fragment.leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.SeasonRecommend(params)
                )
            }
        }
    }
}
