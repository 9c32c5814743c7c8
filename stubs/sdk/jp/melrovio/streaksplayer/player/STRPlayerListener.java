// Stand-in for the vendor player SDK's player listener interface.
package jp.melrovio.streaksplayer.player;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRMeta;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

public interface STRPlayerListener {
    void onReceiveLifecycleEvent(LifecycleEvent event);

    void onFallBackExecuted(String categoryName, String reason);

    void onAdModeChanged(boolean isAdMode, int adIndex, int adCount);

    void onSurfaceSizeChanged(int width, int height);

    void onTracksChanged(STRTrackGroupArray trackGroupArray);

    void onReachToLiveEdge(long currentPosition);

    void onLoadingChanged(boolean isLoading);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);

    void onSeekProcessed();

    void onPlayerError(StreaksExoPlaybackException e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onVideoInputFormatChanged(StreaksFormat format);

    void onAudioInputFormatChanged(StreaksFormat format);

    void onRenderedFirstFrame();

    void onLoadFailed(String url, Throwable cause);

    void onLoadSucceed(String url);

    void onAdEvent(STRAd ad);

    void onAdError(STRAdLoadException e);

    void onAdPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onAdPositionDiscontinuity(int reason);

    void onAdPlayerError(StreaksExoPlaybackException e);

    void onDetectMetadata(STRMeta meta);

    void onCSAILoadingChanged(boolean isLoading, int adIndex);

    void notifyAdStatus(long[] startPositionsSec, boolean[] played, int adCount);

    void notifyLiveAdStatus(long[][] startEndPosition);

    void onCurrentMediaSet(STRSource source);
}
