/*
 * Logs a throwable from a saved-episode triple flow through Timber at error level, and emits
 * nothing to the collector.
 */
package jp.jalmebex.program

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.programusecase.SavedEpisode
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ErrorLogger {
    suspend operator fun invoke(
        collector: FlowCollector<in Triple<SavedEpisode, Int?, UserToken?>>, e: Throwable
    ) {
        Timber.e(e)
    }
}
