// Stand-in for the vendor player SDK's offline download error.
package jp.melrovio.streaksplayer.download;

public class STRDownloadException extends Exception {
    public STRDownloadException(String assetId, String message, Throwable cause) {
        super(assetId + ": " + message, cause);
    }
}
