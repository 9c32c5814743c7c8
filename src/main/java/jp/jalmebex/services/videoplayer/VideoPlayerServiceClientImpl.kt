package jp.jalmebex.services.videoplayer

import android.content.Context
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.episode.player.SettingMediaData
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

/**
 * プレイヤーサービスのクライアント: bind hands the episode screen the playback controller (one per binding)
 * as Connected; unbind releases it.
 */
class VideoPlayerServiceClientImpl @Inject constructor(
    private val appContext: Context,
    private val buildConfigResolver: BuildConfigResolver
) : VideoPlayerServiceClient {
    private val _event = MutableSharedFlow<VideoPlayerServiceClient.Event>(extraBufferCapacity = 1)
    override val event: SharedFlow<VideoPlayerServiceClient.Event> = _event

    private var controller: STRPlayBackController? = null
    private var speed = 1f
    private var maxBitrate = 0

    override fun bind(context: Context, media: SettingMediaData, isBackgroundPlay: Boolean) {
        val current = controller ?: STRPlayBackController(appContext).also { controller = it }
        _event.tryEmit(VideoPlayerServiceClient.Event.Connected(current))
    }

    override fun unbind(context: Context) {
        controller?.release()
        controller = null
    }

    override fun updateSpeed(speed: Float) {
        this.speed = speed
    }

    override fun updateBitrate(maxBitrate: Int) {
        this.maxBitrate = maxBitrate
    }
}
