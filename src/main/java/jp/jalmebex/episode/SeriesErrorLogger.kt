/*
 * Logs errors thrown by a SavedSeries flow through Timber and emits nothing, matching a Flow.catch
 * handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedSeries
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SeriesErrorLogger : suspend (FlowCollector<SavedSeries>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<SavedSeries>, p2: Throwable) {
        Timber.e(p2)
    }
}
