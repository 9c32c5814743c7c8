/*
 * Logs a failed session check and maps the exception to a response on the view model: a lost
 * playback session restarts playback through a fresh Auth action, auth or token failures and
 * network codes 401 or 403 send an API error, and multiple viewing sends a limit error.
 */
package jp.jalmebex.episode.player

import androidx.lifecycle.viewModelScope
import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun FlowCollector<Session>.handleCheckSessionError(
    model: VideoPlayerViewModel,
    action: Action,
    e: Throwable
) {
    Timber.e(e)

    when (e) {
        is NetworkException.PlaybackSessionError -> {
            // The player is reset in every case; if packedEpisodeMeta is null, no Auth action
            // follows.
            model.resetPlayer()
            model.packedEpisodeMeta?.let {
                // The send is launched in viewModelScope rather than awaited, so this handler
                // returns without waiting on dispatchAction.
                model.viewModelScope.launch {
                    model.dispatchAction.send(
                        Action.Auth(
                            ratingKey = model.ratingKey,
                            packedMeta = it,
                            isAddedPlaybackSessionId = false,
                            playStartType = PlayStartType.RESUME,
                            isAutoPlay = true,
                            resumeTime = (action as Action.CheckSession).resumeTmeSec
                        )
                    )
                }
            }
        }

        is NetworkException.UnAuthorizedError, is NetworkException.InvalidTokenError -> {
            model.sendError(Result.Error.ApiError)
        }

        is NetworkException.MultipleViewingError -> {
            model.sendError(Result.Error.MultiViewLimit)
        }

        is NetworkException.NetworkError ->
            when (e.errorCode) {
                // Other network codes and other exception types are only logged.
                401, 403 ->
                    model.sendError(Result.Error.ApiError)
            }

    }

}
