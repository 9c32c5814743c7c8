// Stand-in for the vendor player SDK's player lifecycle events.
package jp.melrovio.streaksplayer.enums;

public enum LifecycleEvent {
    READY,
    PLAY,
    PAUSE,
    TIMELINE_UPDATE,
    ALL_COMPLETE,
    ERROR,
    SOURCE_ERROR,
    DRM_ERROR,
    DRM_UNSUPPORTED_ERROR
}
