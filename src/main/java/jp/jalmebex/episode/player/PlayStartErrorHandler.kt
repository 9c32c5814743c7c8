/*
 * Handles a failed play start by logging the error and reporting an ApiError to the view model. It
 * then emits TrackPlayStart flagged as an error and emits no media.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.streaks.StreaksPlaybackMedia
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlayStartErrorHandler(private val model: VideoPlayerViewModel) {
    suspend operator fun invoke(collector: FlowCollector<StreaksPlaybackMedia>, e: Throwable) {
        Timber.e(e)
        model.sendError(Result.Error.ApiError)
        model._event.emit(Event.TrackPlayStart(isError = true))
    }
}
