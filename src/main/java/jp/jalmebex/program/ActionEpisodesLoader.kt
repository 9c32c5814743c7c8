/*
 * Rebuilds the program view model's episode groups from a saved episode snapshot and emits them
 * with the requested sort order. First it collects every meta id and fetches all download statuses
 * in one query. Then, one meta at a time, it looks up the resume point and builds the item. Each
 * group keeps its closed flag from the current state.
 */
package jp.jalmebex.program

import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.programusecase.SavedEpisode

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class ActionEpisodesLoader(
    private val viewModel: ProgramViewModel,
    private val action: ProgramViewModel.Action,
) {
    suspend operator fun invoke(
        triple: Triple<SavedEpisode, Int?, UserToken?>,
    ) {
        val (savedEpisode, uid, userToken) = triple
        // Only the closed flags are taken from this snapshot; the emit below reads the state
        // again, so fields changed during the suspending lookups are kept.
        val current = this.viewModel.episodesState.value
        val episodeGroups = current.episodeMap
        
        // Extract all episode meta IDs for download status check
        val episodeIds: ArrayList<Int> = ArrayList()
        savedEpisode.episodeMap.values.forEach { group ->
            episodeIds.addAll(group.metas.map { it.id })
        }
        
        // Get all download statuses at once
        val downloadStatuses = this.viewModel.programUseCase.getDownloadVideos(episodeIds).first()
        
        // mapValues keeps the saved keys, so groups missing from the snapshot are dropped from the
        // emitted map.
        val updatedEpisodeGroups = savedEpisode.episodeMap.mapValues { entry ->
            // Build an episode item for each meta of this group
            val episodeItems = entry.value.metas.map { episodeMeta ->
                val resumePoint = this.viewModel.programUseCase.getResumePoint(
                    uid,
                    userToken,
                    episodeMeta.id,
                ).firstOrNull()
                
                // Find download status for this episode
                val downloadVideo = downloadStatuses.firstOrNull { it.metaId == episodeMeta.id }
                
                EpisodeItem.invoke(
                    episodeMeta,
                    resumePoint,
                    downloadVideo,
                    viewModel.deviceService.isDownloadSupported(),
                )
            }
            // A group that is not yet in the current state starts open, for example on first load.
            val isClosed = episodeGroups[entry.key]?.isClosed ?: false
            EpisodeGroup(
                entry.value.name,
                entry.value.totalCount,
                episodeItems,
                entry.value.hasFetchedAll,
                isClosed,
            )
        }
        // This requires the action to be GetEpisodes; any other action fails the cast with
        // ClassCastException.
        val sortOrder = (action as ProgramViewModel.Action.GetEpisodes).sortOrder
        this.viewModel._episodesState.emit(
            value = this.viewModel.episodesState.value.copy(
                sortOrder,
                episodeMap = updatedEpisodeGroups,
            )
        )
    }
}
