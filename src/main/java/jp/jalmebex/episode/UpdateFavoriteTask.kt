/*
 * Toggles the episode's favorite state, with the current isFavorite deciding the direction: true
 * removes and false adds. Each branch first tracks a Leanplum mylist event with metaId and
 * parentMetaId. It then sends a DeleteFavorite or AddFavorite action for metaIdForFavorite to the
 * view model's dispatcher.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider

internal class UpdateFavoriteTask(
    private val isFavorite: Boolean,
    private val viewModel: EpisodeViewModel,
    private val metaId: Int,
    private val parentMetaId: Int?,
    private val metaIdForFavorite: Int
) {
    /**
     * Update favorite list
     */
    suspend fun execute() {
        if (isFavorite) {
            viewModel.leanplumManager.trackEvent(
                LeanplumEvent.MYLIST_REMOVE,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.META_ID, metaId)
                    .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                    .build()
            )
            // The action carries metaIdForFavorite rather than metaId, so the tracked id and the
            // favorited id can differ.
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.DeleteFavorite(metaIdForFavorite)
            )
        } else {
            viewModel.leanplumManager.trackEvent(
                LeanplumEvent.MYLIST_ADD,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.META_ID, metaId)
                    .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                    .build()
            )
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.AddFavorite(metaIdForFavorite)
            )
        }
    }
}
