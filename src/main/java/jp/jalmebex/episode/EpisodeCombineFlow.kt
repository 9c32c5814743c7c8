/*
 * Presents an array of flows as one flow of triples, rebuilt from the latest values whenever any
 * source emits.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class EpisodeCombineFlow(val flows:Array<Flow<Any?>>):Flow<Triple<SavedEpisode,Int?,UserToken?>> {

    override suspend fun collect(collector: FlowCollector<Triple<SavedEpisode, Int?, UserToken?>>) {
        // Slot 0 must hold a SavedEpisode or the cast throws, while slots 1 and 2 become null on a
        // type mismatch.
        return combine(*flows) { values->
            Triple(values[0] as SavedEpisode, values[1] as? Int, values[2] as? UserToken)
        }.collect(collector)

    }
}
