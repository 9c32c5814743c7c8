/*
 * Defines the closed set of player events, each subclass standing for one occurrence. Data classes
 * carry that event's values and get value equality, while objects are payload-free singletons
 * compared by identity. Nothing here sends or handles events.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.subtitle.CaptionFile

/**
 * Being sealed, a when over Event with no else branch must cover every subclass, so adding an
 * event makes each such exhaustive when fail to compile until it handles the new case.
 */
sealed class Event {
    data class OpenPlayerSetting(
        val enabledPlaybackRate: Boolean,
        val enabledClosedCaption: Boolean,
        val enabledRendition: Boolean
    ) : Event()

    data class PlayerPrepared(val media: Media, val isBackgroundPlay: Boolean) : Event()

    /**
     * Progress and duration are Longs, while NotifyDuration carries an Int duration, so passing
     * one to the other needs an explicit conversion.
     */
    data class UpdateProgressSeekbar(
        val progress: Long,
        val duration: Long
    ) : Event()

    object ShowSeekThumbnailView : Event()
    object HideSeekThumbnailView : Event()

    data class SubtitlePrepared(val captionFile: CaptionFile) : Event()

    data class FirstPlayedVideo(
        val metaId: Int,
        val isOfflinePlay: Boolean
    ) : Event()

    /**
     * The four flags are independent, and nothing here rules out any combination of them.
     */
    data class FinishedVideo(
        val isContinuous: Boolean,
        val isShowNextScreen: Boolean,
        val isDeleteVideo: Boolean,
        val isPause: Boolean
    ) : Event()

    object RequestOrientationPortrait : Event()
    object RequestOrientationLandscape : Event()
    object RequestOrientationUnspecified : Event()

    data class ShowController(val isPlaying: Boolean) : Event()
    data class TouchScreen(val isPlaying: Boolean) : Event()

    object RequestAudioFocus : Event()
    object FinishAudioFocus : Event()

    object CompletedControllerSetup : Event()
    object CompletedAddHistory : Event()

    data class UpdateBitrate(val maxBitrate: Int) : Event()
    data class UpdateSpeed(val speed: Float) : Event()
    data class UpdateClosedCaptionEnabled(val isEnabled: Boolean) : Event()

    data class UpdateSaveMode(val isAutoPlay: Boolean) : Event()
    data class ShowLiveButton(val isLive: Boolean) : Event()

    object TrackPlayScreen : Event()
    object TrackPlayEndEvent : Event()
    data class TrackPlayStart(val isError: Boolean) : Event()

    object StartTrackVideoBeacon : Event()
    object StopTrackVideoBeacon : Event()

    data class NotifyDuration(val duration: Int) : Event()

    object OnLiveClicked : Event()

    object Release : Event()
}
