// Stand-in for the vendor player SDK's playback progress helper: only its listener type is used.
package jp.melrovio.streaksplayer.subtitle;

public final class ProgressHelper {
    private ProgressHelper() {
    }

    public interface ProgressHelperListener {
        void onProgress(long positionMs);
    }
}
