/*
 * Handles a tap on an end-of-episode proposal item: it opens the tapped series through the
 * fragment, then reports a content-open event carrying the tap's position and current content
 * name.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import kotlin.jvm.internal.Lambda

internal class ProposalAdapterLambda(
    private val fragment: EpisodeFragment
) : Lambda<Unit>(6), Function6<Int, Int?, MetaType, Boolean, String?, Int, Unit> {
    override fun invoke(
        metaId: Int,
        version: Int?,
        type: MetaType,
        isAttached: Boolean,
        extra: String?,
        position: Int
    ) {
        // Navigation is triggered before the event is sent.
        fragment.clickSeries(metaId, type)
        // The position fills referrerGridX here, the horizontal slot, whereas the other list
        // callbacks use referrerGridY; the shelf name is null while no content is loaded.
        fragment.leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.EpisodeEndRecommend(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = metaId,
                    parentMetaId = version,
                    referrerShelfName = fragment.viewModel.state.value.content?.name,
                    referrerGridX = position,
                    enableDownload = isAttached,
                    originalMetaId = fragment.metaId
                )
            )
        )
    }
}
