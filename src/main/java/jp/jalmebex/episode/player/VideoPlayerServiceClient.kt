/*
 * Contract for a client of a video player service. bind takes the media and a background-play
 * flag, unbind takes a Context, and speed and bitrate can be updated.
 */
package jp.jalmebex.episode.player

import android.content.Context

import jp.melrovio.streaksplayer.player.STRPlayBackController

import kotlinx.coroutines.flow.SharedFlow

interface VideoPlayerServiceClient {
    val event: SharedFlow<Event>

    fun bind(context: Context, media: SettingMediaData, isBackgroundPlay: Boolean)
    fun unbind(context: Context)
    fun updateSpeed(speed: Float)
    fun updateBitrate(maxBitrate: Int)

    sealed class Event {
        // Carries the playback controller to collectors of the event flow.
        data class Connected(val controller: STRPlayBackController) : Event()
        object Play : Event()
        object Pause : Event()
        // Target position in milliseconds.
        data class SeekTo(val positionMs: Long) : Event()
        object SkipNext : Event()
    }
}
