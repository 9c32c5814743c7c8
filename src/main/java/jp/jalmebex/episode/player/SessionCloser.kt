/*
 * Wraps session closing as a function from an optional user token to the use case's close-session
 * flow.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.Flow

internal class SessionCloser(private val viewModel: VideoPlayerViewModel) :
        (UserToken?) -> Flow<Session?> {
    override fun invoke(token: UserToken?): Flow<Session?> {
        // The playbackSessionId is read at each call, not when the closer is built.
        return viewModel.useCase.closeSession(token, viewModel.playbackSessionId)
    }
}
