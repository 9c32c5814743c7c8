// Stand-in for the player SDK's forked ExoPlayer playback error (not in any served ExoPlayer artifact).
package com.google.android.exoplayer2;

public class StreaksExoPlaybackException extends Exception {
    public StreaksExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
