/*
 * Wraps the use case's session check as a function of an optional token, adding the view model's
 * current playback session id.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.Flow

internal class CheckSessionFlow(
    val model: VideoPlayerViewModel
) : ((UserToken?) -> Flow<Session?>)
{
    override fun invoke(p1: UserToken?): Flow<Session?> =
        model.useCase.checkSession(p1, playbackSessionId = model.playbackSessionId)

}
