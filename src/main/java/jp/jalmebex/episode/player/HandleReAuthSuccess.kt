/*
 * After a successful re-authentication, stores the new playback session id and arms reAuthTimer,
 * whose callback queues another Action.ReAuth.
 */
package jp.jalmebex.episode.player

import androidx.lifecycle.viewModelScope
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toDate
import jp.jalmebex.model.playback.ReAuth
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun handleReAuthSuccess(
    model: VideoPlayerViewModel,
    auth: ReAuth
) {
    Timber.d(auth.toString())
    // A null id is stored as an empty string.
    model.playbackSessionId = auth.playbackSessionId.orEmpty()
    model.reAuthTimer.start(auth.playbackValidityEndAt?.toDate(format = DateFormat.YYYYMMDDHHMMSS)) {
        model.viewModelScope.launch { model.dispatchAction.send(Action.ReAuth) }
    }
}
