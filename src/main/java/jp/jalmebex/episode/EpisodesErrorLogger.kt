/*
 * Logs any error thrown by a flow of episode triples through Timber and emits nothing; its
 * signature fits a Flow.catch handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EpisodesErrorLogger : suspend (FlowCollector<Triple<SavedEpisode, Int?, UserToken?>>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Triple<SavedEpisode, Int?, UserToken?>>, p2: Throwable) {
        // The collector p1 goes unused, so no fallback value reaches downstream.
        Timber.e(p2)
    }
}
