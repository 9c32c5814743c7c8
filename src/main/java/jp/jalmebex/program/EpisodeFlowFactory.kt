/*
 * Streams the use case's episodes for a GetEpisodes action's season and sort order with the given
 * hierarchy types, pairing each episode with a caller-supplied integer and token.
 */
package jp.jalmebex.program

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.program.ProgramViewModel.Action
import jp.jalmebex.programusecase.SavedEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal class EpisodeFlowFactory(
    private val model: ProgramViewModel, private val action: Action, private val hierarchyTypes: List<HierarchyType>
) {
    operator fun invoke(
        integer: Int?, token: UserToken?
    ): Flow<Triple<SavedEpisode, Int?, UserToken?>> {
        val puc = model.programUseCase
        // Throws ClassCastException for any other Action.
        val metaId = (action as Action.GetEpisodes).seasonId
        val sortOrder = (action as Action.GetEpisodes).sortOrder
        val keyTypes = hierarchyTypes.toTypedArray()
        // combine keeps each flowOf's single value after it completes, so every episode emission
        // carries the same integer and token.
        return combine(puc.getEpisodes(
            metaId, sortOrder, *keyTypes
        ), flowOf(integer), flowOf(token)) { episode, powerId, userToken ->
            Triple(episode, powerId, userToken)
        }
    }
}
