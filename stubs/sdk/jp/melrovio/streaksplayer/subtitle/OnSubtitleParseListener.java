// Stand-in for the vendor player SDK's subtitle parse callback.
package jp.melrovio.streaksplayer.subtitle;

public interface OnSubtitleParseListener {
    void onParseFailed(Exception e, String url);

    void onParseFinished();
}
