// Stand-in for the vendor player SDK's timed metadata model (the stand-in player reads no metadata).
package jp.melrovio.streaksplayer.model;

public class STRMeta {
}
