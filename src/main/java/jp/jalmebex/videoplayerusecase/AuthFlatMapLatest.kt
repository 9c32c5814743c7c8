/*
 * Turns an optional PlayAuth into the flow of PlayAuth values forwarded to the collector. With no
 * PlayAuth, it reads the vuid from user preferences and forwards the playback repository's auth
 * call, built from that vuid and the constructor values. A PlayAuth that is already present is
 * logged and emitted alone, so no auth call is made.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class AuthFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?,
    private val metaId: Int,
    private val playbackSessionId: String,
    private val isAddedPlaybackSessionId: Boolean,
    private val mediaId: Int?,
    private val isResumePlay: Boolean
) {
    operator suspend fun invoke(
        collector: FlowCollector<PlayAuth>,
        playAuth: PlayAuth?
    ) {
        collector.emitAll(
            if (playAuth == null) {
                val vuid = useCase.userPreferenceRepository.getVuid()
                // 動画再生前の認証を行う
                useCase.playbackRepository.auth(
                    userId,
                    userToken,
                    vuid,
                    metaId,
                    playbackSessionId,
                    isAddedPlaybackSessionId,
                    mediaId,
                    isResumePlay
                )
            } else {
                // The log tag marks this branch as download playback.
                Timber.v("[ダウンロード再生] auth: $playAuth")
                flowOf(playAuth)
            }
        )
    }
}
