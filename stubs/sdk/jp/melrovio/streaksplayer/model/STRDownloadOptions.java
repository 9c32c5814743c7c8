// Stand-in for the vendor player SDK's offline download options.
package jp.melrovio.streaksplayer.model;

import android.content.Context;

public class STRDownloadOptions {
    public final Context context;
    /** Highest bitrate to download; 0 takes the source as it is. */
    public int requestedBitrate;
    /** When false, a download on a metered network is refused. */
    public boolean allowsCellularDownload = true;

    public STRDownloadOptions(Context context) {
        this.context = context;
    }
}
