/*
 * Handles a failure in the series stream by logging it through Timber. It emits nothing in its
 * place.
 */
package jp.jalmebex.program

import jp.jalmebex.programusecase.SavedSeries
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ProgramViewModelSeriesErrorHandler() : suspend (FlowCollector<SavedSeries>, Throwable) -> Unit {
    override suspend fun invoke(e: FlowCollector<SavedSeries>, t: Throwable) {
        Timber.e(t)
    }
}
