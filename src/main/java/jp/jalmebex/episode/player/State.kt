/*
 * Immutable snapshot of the player screen's state; the defaults give an idle instance with no
 * media, and changes come as copies. The three derived flags are computed once, at construction,
 * from the constructor values.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.subtitle.CaptionFile

data class State(
    val strMedia: STRMedia? = null,
    val playbackState: PlaybackState = PlaybackState.Idle,
    val requestPauseByUser: Boolean = false,
    val isSeeking: Boolean = false,
    val isFinished: Boolean = false,
    val canPause: Boolean = false,
    val canSeek: Boolean = false,
    val captionFile: CaptionFile? = null,
    val result: Result? = null,
    val skipPositions: SkipPosition = SkipPosition.None,
    val maxBitrate: Int = 0,
    val openingEndPosition: Long = 0L,
    val endingStartPosition: Long = 0L,
    val startPlayPosition: Long? = null,
    val canStartOver: Boolean = false,
    val isCast: Boolean = false,
    val isSaveModeChanged: Boolean = false
) {
    /**
     * False when strMedia is null or has no sources, unless isCast is true, which alone makes the
     * player available.
     */
    val isPlayerAvailable = strMedia?.sources.isNullOrEmpty().not() || isCast

    val enableClosedCaption = captionFile != null

    val isPlaying = playbackState is PlaybackState.Playing

    sealed class PlaybackState {
        object Idle : PlaybackState()
        object Playing : PlaybackState()
        /**
         * Paused keeps byUser so a user pause can be told apart from any other pause; isPlaying is
         * false for both.
         */
        data class Paused(val byUser: Boolean) : PlaybackState()
    }
}
