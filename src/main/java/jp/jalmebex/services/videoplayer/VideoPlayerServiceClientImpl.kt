package jp.jalmebex.services.videoplayer

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.episode.player.SettingMediaData
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.episode.player.VideoPlayerServiceClient.Event
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * プレイヤーのサービスクライアント
 *
 * Each bind builds a new player controller on the application context and hands it over with
 * Connected. While background play is on, a media session takes the system's transport controls
 * (lock screen, notification, headset) and forwards them as Play, Pause, SeekTo and SkipNext.
 */
class VideoPlayerServiceClientImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val buildConfigResolver: BuildConfigResolver,
) : VideoPlayerServiceClient {

    /**
     * No replay: only collectors present at the time see an event. Up to 10 wait for a slow one.
     */
    private val _event = MutableSharedFlow<Event>(extraBufferCapacity = 10)
    override val event: SharedFlow<Event> = _event.asSharedFlow()

    private var controller: STRPlayBackController? = null
    private var mediaSession: MediaSessionCompat? = null

    override fun bind(context: Context, media: SettingMediaData, isBackgroundPlay: Boolean) {
        Timber.v("bind: $media, isBackgroundPlay=$isBackgroundPlay")
        releasePlayer()

        val controller = STRPlayBackController(appContext)
        this.controller = controller

        mediaSession = MediaSessionCompat(appContext, buildConfigResolver.applicationId).apply {
            setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, media.name)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, media.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, media.thumbnailUrl)
                    .build()
            )
            // Seeking and skipping are offered only when the media allows them.
            var actions = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            if (media.enableSeek) actions = actions or PlaybackStateCompat.ACTION_SEEK_TO
            if (media.hasNext) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            setPlaybackState(PlaybackStateCompat.Builder().setActions(actions).build())
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    _event.tryEmit(Event.Play)
                }

                override fun onPause() {
                    _event.tryEmit(Event.Pause)
                }

                override fun onSeekTo(pos: Long) {
                    _event.tryEmit(Event.SeekTo(pos))
                }

                override fun onSkipToNext() {
                    _event.tryEmit(Event.SkipNext)
                }
            })
            isActive = isBackgroundPlay
        }

        _event.tryEmit(Event.Connected(controller))
    }

    override fun unbind(context: Context) {
        Timber.v("unbind")
        releasePlayer()
    }

    override fun updateSpeed(speed: Float) {
        controller?.setPlaybackSpeed(speed)
    }

    override fun updateBitrate(maxBitrate: Int) {
        controller?.setMaxBitrate(maxBitrate)
    }

    private fun releasePlayer() {
        mediaSession?.release()
        mediaSession = null
        controller?.release()
        controller = null
    }
}
