// Stand-in for the vendor player SDK's DRM type enum.
package jp.melrovio.streaksplayer.enums;

public enum DrmType {
    WIDE_VINE,
    PLAY_READY
}
