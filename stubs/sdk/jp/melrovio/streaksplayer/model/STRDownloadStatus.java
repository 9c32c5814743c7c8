// Stand-in for the vendor player SDK's download progress report.
package jp.melrovio.streaksplayer.model;

public class STRDownloadStatus {
    public final long downloadedBytes;
    /** -1 when the size is not known. */
    public final long totalBytes;

    public STRDownloadStatus(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public float getDownloadPercent() {
        if (totalBytes <= 0) return 0f;
        return downloadedBytes * 100f / totalBytes;
    }
}
