// Stand-in for the vendor player SDK's ad event model (the stand-in player plays no ads).
package jp.melrovio.streaksplayer.model;

public class STRAd {
}
