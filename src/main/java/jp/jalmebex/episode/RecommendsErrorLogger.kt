/*
 * Logs errors thrown by a SavedRecommend flow through Timber and emits nothing, matching a
 * Flow.catch handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedRecommend
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RecommendsErrorLogger : suspend (FlowCollector<SavedRecommend>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<SavedRecommend>, p2: Throwable) {
        Timber.e(p2)
    }
}
