/*
 * Chooses where playback media comes from, based on a list of sources already found. An empty list
 * starts a repository fetch for streaming, and FetchPlaybackMediaMap converts that fetch's
 * PlaybackMedia results. A non-empty list is wrapped into one offline STRMedia instead. Either way
 * the chosen flow is forwarded through emitAll, so the collector receives a StreaksPlaybackMedia
 * flow in both cases.
 */
package jp.jalmebex.videoplayerusecase

import java.util.ArrayList

import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Media
import jp.jalmebex.streaks.StreaksPlaybackMedia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

internal class FetchPlaybackMediaFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?,
    private val playbackSessionId: String,
    private val media: Media?,
) : suspend (FlowCollector<StreaksPlaybackMedia>, List<STRSource>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<StreaksPlaybackMedia>,
        value: List<STRSource>,
    ) {
        // No downloaded sources: fetch the media for streaming, otherwise play the downloaded sources offline
        when {
            value.isEmpty() -> useCase.playbackRepository.fetchPlaybackMedia(
                userId,
                userToken,
                playbackSessionId,
                media?.let { with(useCase) { it.merchantId } }.orEmpty(),
                media?.ovpVideoId.orEmpty(),
            ).let(::FetchPlaybackMediaMap)
            else -> {
                Timber.v("[ダウンロード再生] fetchPlaybackMedia: $value")
                // The sources are copied into an ArrayList for the builder and marked with
                // isOfflinePlay(true); the first and third StreaksPlaybackMedia arguments stay
                // null, so exactly one item is emitted.
                STRMedia.Builder().sources(ArrayList(value)).isOfflinePlay(true).build()
                    .let { strMedia -> StreaksPlaybackMedia(null, strMedia, null) }
                    .let { result -> flowOf(result) }
            }
        }.let {
            collector.emitAll(it)
        }
    }
}
