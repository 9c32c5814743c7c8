// Stand-in for the vendor player SDK's playback parameters (autoplay, start position, licence URL mode).
package jp.melrovio.streaksplayer.player;

public class PlayerParams {
    private boolean autoPlay;
    private Long startPositionMs;
    private boolean forceLicenseUrl;

    public PlayerParams autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public PlayerParams startPositionMs(long startPositionMs) {
        this.startPositionMs = startPositionMs;
        return this;
    }

    public PlayerParams isForceLicenseUrl(boolean forceLicenseUrl) {
        this.forceLicenseUrl = forceLicenseUrl;
        return this;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    /** Null when the player should start at its default position. */
    public Long getStartPositionMs() {
        return startPositionMs;
    }

    public boolean getForceLicenseUrl() {
        return forceLicenseUrl;
    }
}
