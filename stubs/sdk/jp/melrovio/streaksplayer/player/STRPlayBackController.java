// Stand-in for the vendor player SDK's playback controller: decodes nothing, keeps a media timeline and reports its events.
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.StreaksExoPlaybackException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;

/**
 * Plays a media's first usable source on a clock: the position runs while playing, pause and
 * seek move it, and the end of the timeline completes playback. Listener calls arrive on the
 * main thread, posted after the call that caused them. Positions and durations come in
 * milliseconds (currentMsPosition, msDuration) and in whole seconds (currentPosition, duration,
 * contentPosition).
 */
public class STRPlayBackController {
    /** Timeline length given to every media: the stand-in reads no stream, so it cannot learn one. */
    public static long timelineDurationMs = TimeUnit.MINUTES.toMillis(30);

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<STRPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final PlayerParams currentPlaybackParams = new PlayerParams();
    private final List<STRSource> failedSources = new ArrayList<>();
    private final Runnable completion = this::complete;

    private STRMedia media;
    private STRSource currentSource;
    private boolean prepared;
    private boolean playing;
    private boolean ended;
    private boolean released;
    private long durationMs;
    /** Position at the last play, pause or seek. */
    private long positionMs;
    /** Clock time of the last play or seek while playing. */
    private long clockAtPositionMs;
    /** How many times as fast as real time the position runs while playing. */
    private float speed = 1f;
    /** Highest bitrate, in bits per second, a rendition may have; the stand-in reads none. */
    private int maxBitrate;

    public STRPlayBackController(Context context) {
        this.context = context;
    }

    public void addPlayerListener(STRPlayerListener listener) {
        listeners.add(listener);
    }

    public void removePlayerListener(STRPlayerListener listener) {
        listeners.remove(listener);
    }

    public PlayerParams getCurrentPlaybackParams() {
        return currentPlaybackParams;
    }

    /** Sources that could not be loaded since the last setMedia. */
    public List<STRSource> getFailedSources() {
        return new ArrayList<>(failedSources);
    }

    public void setMedia(STRMedia media) {
        if (released) return;
        stopClock();
        this.media = media;
        currentSource = null;
        failedSources.clear();
        prepared = false;
        ended = false;
        positionMs = 0;
        durationMs = 0;
    }

    /**
     * Loads the first source with a usable URL; the sources before it are reported as failed.
     * With none left, SOURCE_ERROR and a player error are reported.
     */
    public void prepare() {
        if (released || media == null) return;
        for (STRSource source : media.getSources()) {
            String url = source.getVideoUrl();
            Uri uri = url == null ? null : Uri.parse(url);
            if (uri == null || uri.getScheme() == null || source.getDeliveryMethod() == null) {
                failedSources.add(source);
                post(l -> l.onLoadFailed(String.valueOf(url), new IllegalArgumentException("unusable source url: " + url)));
                continue;
            }
            if (!failedSources.isEmpty()) {
                String reason = failedSources.size() + " source(s) failed";
                post(l -> l.onFallBackExecuted("source", reason));
            }
            load(source);
            return;
        }
        StreaksExoPlaybackException error =
                new StreaksExoPlaybackException("no playable source in media " + media.getId(), null);
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.SOURCE_ERROR));
        post(l -> l.onPlayerError(error));
    }

    private void load(STRSource source) {
        currentSource = source;
        durationMs = timelineDurationMs;
        Long start = currentPlaybackParams.getStartPositionMs();
        positionMs = clamp(start == null ? 0 : start);
        prepared = true;
        ended = false;
        post(l -> l.onCurrentMediaSet(source));
        post(l -> l.onLoadSucceed(source.getVideoUrl()));
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.READY));
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.TIMELINE_UPDATE));
        if (currentPlaybackParams.getAutoPlay()) play();
    }

    public void play() {
        if (!prepared || released || playing || ended) return;
        playing = true;
        clockAtPositionMs = SystemClock.elapsedRealtime();
        scheduleCompletion();
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.PLAY));
    }

    public void pause() {
        if (!playing) return;
        positionMs = getCurrentMsPosition();
        stopClock();
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.PAUSE));
    }

    public void seekTo(long positionMs) {
        if (!prepared || released) return;
        this.positionMs = clamp(positionMs);
        ended = false;
        if (playing) {
            clockAtPositionMs = SystemClock.elapsedRealtime();
            scheduleCompletion();
        }
        post(STRPlayerListener::onSeekProcessed);
    }

    /** Sets the playback speed (1 is normal); the position keeps running from where it is. */
    public void setPlaybackSpeed(float speed) {
        if (playing) {
            positionMs = getCurrentMsPosition();
            clockAtPositionMs = SystemClock.elapsedRealtime();
        }
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void seekTo(int positionMs) {
        seekTo((long) positionMs);
    }

    /** On-demand timelines start at 0, a live one at its edge. */
    public void seekToDefaultPosition() {
        seekTo(isLive() ? durationMs : 0);
    }

    public void release() {
        stopClock();
        released = true;
        prepared = false;
        media = null;
        currentSource = null;
        positionMs = 0;
        durationMs = 0;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The stand-in plays on-demand timelines only. */
    public boolean isLive() {
        return false;
    }

    public long getCurrentMsPosition() {
        if (!playing) return positionMs;
        return clamp(positionMs + (long) ((SystemClock.elapsedRealtime() - clockAtPositionMs) * speed));
    }

    public long getMsDuration() {
        return durationMs;
    }

    public int getCurrentPosition() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(getCurrentMsPosition());
    }

    public int getDuration() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(durationMs);
    }

    /** Position in the content itself; the stand-in inserts no ads, so it equals currentPosition. */
    public int getContentPosition() {
        return getCurrentPosition();
    }

    private void complete() {
        if (!playing) return;
        positionMs = durationMs;
        ended = true;
        stopClock();
        post(l -> l.onReceiveLifecycleEvent(LifecycleEvent.ALL_COMPLETE));
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, (long) ((durationMs - positionMs) / speed)));
    }

    private void stopClock() {
        playing = false;
        handler.removeCallbacks(completion);
    }

    private long clamp(long ms) {
        return Math.max(0, Math.min(ms, durationMs));
    }

    private interface Call {
        void on(STRPlayerListener listener);
    }

    private void post(Call call) {
        handler.post(() -> {
            for (STRPlayerListener listener : listeners) call.on(listener);
        });
    }
}
