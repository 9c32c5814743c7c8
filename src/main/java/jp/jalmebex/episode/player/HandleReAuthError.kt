/*
 * Logs any re-authentication failure and reports it as a generic API error, whatever its cause.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.playback.ReAuth
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<ReAuth>.handleReAuthError(model: VideoPlayerViewModel, e: Throwable) {
    Timber.e(e)
    model.sendError(Result.Error.ApiError)
}
