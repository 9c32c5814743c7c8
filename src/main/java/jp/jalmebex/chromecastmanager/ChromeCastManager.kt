/*
 * Declares a cast controller that is also a session listener and a remote progress listener. It
 * reports to callers through three shared flows: media data and progress, session start, resume
 * and end, and seek bar interaction. Callers bind Android views for play and pause, rewind,
 * forward, seeking and time display. They also send playback commands such as closed caption, rate
 * and continuous play.
 */
package jp.jalmebex.chromecastmanager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.gms.cast.framework.media.RemoteMediaClient

import jp.jalmebex.model.playback.VideoSkip

import kotlinx.coroutines.flow.SharedFlow

interface ChromeCastManager :
    SimpleSessionManagerListener, RemoteMediaClient.ProgressListener {
    val isRunning: Boolean
    val isConnected: Boolean
    val isDisconnected: Boolean
    val event: SharedFlow<Event>
    val sessionEvent: SharedFlow<SessionEvent>
    val seekBarEvent: SharedFlow<SeekBarEvent>
    var connectedEpisodeName: String?
    val connectedDeviceName: String?
    fun start()
    fun stop()
    fun setupMediaController(activity: Activity?)
    /**
     * A metaId also appears in MediaDataReceived and in CustomData.
     */
    fun loadRemoteMediaClient(metaId: Int)
    fun changeValidContinuousPlay(isValid: Boolean)
    fun changeClosedCaption(isJa: Boolean)
    fun changePlaybackRate(rate: Float)
    fun bindPlayPauseToggle(imageView: ImageView)
    fun bindRewind(view: View)
    fun bindForward(view: View)
    fun bindSeekBar(seekBar: SeekBar)
    fun bindStreamDuration(textView: TextView)
    fun bindStreamPosition(textView: TextView)
    fun seekToDefaultPosition()
    fun endSession()

    /**
     * Sealed, so a when over these events can be exhaustive without an else branch.
     */
    sealed class Event {
        data class MediaDataReceived(
            val metaId: Int,
            val enablePause: Boolean,
            val enableSeek: Boolean,
            val enableRateChange: Boolean,
            val enableStartOver: Boolean,
            val enableClosedCaption: Boolean,
            val isCastedMyAccount: Boolean,
            val tileUrl: String,
            val endingStartPosition: Long,
            val videoSkips: List<VideoSkip>,
            val isLiveStream: Boolean,
        ) : Event()

        data class ProgressUpdated(
            val progressMs: Long,
            val durationMs: Long
        ) : Event()
    }

    sealed class SessionEvent {
        object Started : SessionEvent()
        object Resumed : SessionEvent()
        data class Ended(val isPlaying: Boolean) : SessionEvent()
    }

    /**
     * Mirrors the three callbacks of SeekBar.OnSeekBarChangeListener.
     */
    sealed class SeekBarEvent {
        object TrackingTouchStarted : SeekBarEvent()
        /**
         * fromUser separates touch changes from code-driven ones, as in
         * OnSeekBarChangeListener.onProgressChanged, but progress and duration here are Long.
         */
        data class ProgressChanged(val progress: Long, val duration: Long, val fromUser: Boolean) :
            SeekBarEvent()

        object TrackingTouchStopped : SeekBarEvent()
    }
}
