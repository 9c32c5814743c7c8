/*
 * Supplies an abstract base that implements the player listener interface's callbacks with empty
 * bodies. A subclass, such as the anonymous listener in the lifecycle-flow adapter, overrides only
 * the callbacks it reacts to. Any event it leaves alone reaches an empty body and is dropped
 * silently, so a forgotten override shows up as missing behaviour, not an error.
 */
package jp.jalmebex.episode.player

import com.google.android.exoplayer2.StreaksExoPlaybackException
import com.google.android.exoplayer2.StreaksFormat
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRMeta
import jp.melrovio.streaksplayer.model.STRSource
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.STRPlayerListener

// No-op listener so subclasses only override the callbacks they need.
abstract class WrappedSTRPlayerListener : STRPlayerListener {
    /**
     * The lifecycle-flow adapter overrides this to forward each event into its flow.
     */
    override fun onReceiveLifecycleEvent(event: LifecycleEvent?) {}
    override fun onFallBackExecuted(categoryName: String?, reason: String?) {}
    override fun onAdModeChanged(isAdMode: Boolean, adIndex: Int, adCount: Int) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTracksChanged(trackGroupArray: STRTrackGroupArray?) {}
    override fun onReachToLiveEdge(currentPosition: Long) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onSeekProcessed() {}
    /**
     * The lifecycle-flow adapter overrides this to log the error and close its flow.
     */
    override fun onPlayerError(e: StreaksExoPlaybackException?) {}
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {}

    override fun onVideoInputFormatChanged(format: StreaksFormat?) {}
    override fun onAudioInputFormatChanged(format: StreaksFormat?) {}
    override fun onRenderedFirstFrame() {}
    override fun onLoadFailed(p0: String, p1: Throwable) {}
    override fun onLoadSucceed(p0: String) {}
    override fun onAdEvent(ad: STRAd?) {}
    /**
     * Ad load failures arrive here, separately from player errors, so overriding onPlayerError
     * alone does not observe them.
     */
    override fun onAdError(e: STRAdLoadException?) {}
    override fun onAdPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onAdPositionDiscontinuity(reason: Int) {}
    /**
     * The lifecycle-flow adapter leaves this empty, so ad-player errors reaching this callback do
     * not close that flow.
     */
    override fun onAdPlayerError(e: StreaksExoPlaybackException?) {}
    override fun onDetectMetadata(meta: STRMeta?) {}
    override fun onCSAILoadingChanged(isLoading: Boolean, adIndex: Int) {}
    override fun notifyAdStatus(
        startPositionsSec: LongArray?,
        played: BooleanArray?,
        adCount: Int
    ) {}

    override fun notifyLiveAdStatus(startEndPosition: Array<LongArray>?) {}
    override fun onCurrentMediaSet(source: STRSource?) {}
}
