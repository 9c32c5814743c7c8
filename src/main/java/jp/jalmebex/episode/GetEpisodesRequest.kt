/*
 * Builds the flow that loads episodes under the current content's parent meta, using the action's
 * sort order and the given hierarchy types. It pairs every loaded result with the supplied program
 * id and user token.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.HierarchyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class GetEpisodesRequest(val viewModel: EpisodeViewModel, val action: EpisodeViewModel.Action, val hierarchyTypes: List<HierarchyType>) : Function2<Int?, UserToken?, Flow<Triple<SavedEpisode, Int?, UserToken?>>> {
    override fun invoke(p1: Int?, p2: UserToken?): Flow<Triple<SavedEpisode, Int?, UserToken?>> = combine(
        viewModel.episodeUseCase.getEpisodes((viewModel.state.value as EpisodeViewModel.State).content?.parentMetaId, (action as EpisodeViewModel.Action.GetEpisodes).sortOrder, *hierarchyTypes.toTypedArray()),
        flowOf(p1),
        flowOf(p2)
    ) { savedEpisode, programId, user -> Triple(savedEpisode, programId, user) }
}
