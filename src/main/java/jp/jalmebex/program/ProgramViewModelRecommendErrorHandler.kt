/*
 * Handles a failure in the recommendations stream by logging it through Timber. It emits no
 * replacement value.
 */
package jp.jalmebex.program

import jp.jalmebex.programusecase.SavedRecommend
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ProgramViewModelRecommendErrorHandler() : suspend (FlowCollector<SavedRecommend>, Throwable) -> Unit {
    override suspend fun invoke(e: FlowCollector<SavedRecommend>, t: Throwable) {
        Timber.e(t)
    }
}
