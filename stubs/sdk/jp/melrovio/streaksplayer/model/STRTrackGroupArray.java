// Stand-in for the vendor player SDK's track group list (the stand-in player exposes no tracks).
package jp.melrovio.streaksplayer.model;

public class STRTrackGroupArray {
}
