/*
 * Turns the use case's media fetch into a function of an optional int and token, with the
 * remaining arguments taken from the action and the model.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.streaks.StreaksPlaybackMedia
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase
import kotlinx.coroutines.flow.Flow

internal class FetchPlaybackMedia(
    val model: VideoPlayerViewModel,
    val action: Action
) : ((Int?, UserToken?) -> Flow<StreaksPlaybackMedia>) {
    /**
     * The action must be an Action.Initialize, or the cast throws; without playAuth the session id
     * is empty and the media null.
     */
    override fun invoke(p1: Int?, token: UserToken?): Flow<StreaksPlaybackMedia> =
        model.useCase.fetchPlaybackMedia(
            p1,
            token,
            metaId = (action as Action.Initialize).metaId,
            model.playAuth?.playbackSessionId.orEmpty(),
            model.playAuth?.media
        )
}
