// Stand-in for the vendor player SDK's ad load error (the stand-in player plays no ads).
package jp.melrovio.streaksplayer.imaad;

public class STRAdLoadException extends Exception {
    public STRAdLoadException(String message) {
        super(message);
    }
}
