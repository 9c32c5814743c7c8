/*
 * Logs a failed finish-playing save and emits CompletedAddHistory anyway, the same event as the
 * success path.
 */
package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FinishPlayingErrorHandler(private val model: VideoPlayerViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        Timber.e(e)
        model._event.emit(Event.CompletedAddHistory)
    }
}
