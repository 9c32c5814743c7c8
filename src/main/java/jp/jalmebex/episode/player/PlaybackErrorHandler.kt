/*
 * Handles errors for the auth flow. It logs the throwable, maps known network exceptions to a
 * Result.Error, sends that error, and then emits a play-start tracking event. Nothing is emitted
 * to the collector.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PlaybackErrorHandler(private val viewModel: VideoPlayerViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Boolean, PlayAuth>>,
        e: Throwable
    ) {
        Timber.e(e)
        // Any other exception, including ones that are not network exceptions, becomes ApiError.
        val result = when (e) {
            is NetworkException.UnAuthorizedError -> Result.Error.UnAuthorized
            is NetworkException.NotViewingRightsError -> Result.Error.NotViewingRights
            is NetworkException.MultipleViewingError -> Result.Error.MultiViewLimit
            is NetworkException.NotVideoError -> Result.Error.VideoNotFound
            is NetworkException.SuspensionOfRightsError -> Result.Error.SuspensionOfRights
            is NetworkException.ContractStatusUpdateFailureError -> Result.Error.ContractStatusUpdateFailure
            else -> Result.Error.ApiError
        }
        viewModel.sendError(result)
        // The tracking event follows the error report, so it is emitted for every kind of error.
        viewModel._event.emit(Event.TrackPlayStart(true))
    }
}
