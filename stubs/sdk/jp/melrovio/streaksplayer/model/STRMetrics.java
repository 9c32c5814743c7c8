// Stand-in for the vendor player SDK's playback metrics settings of a source.
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

public class STRMetrics implements Serializable {
    private final String host;
    private final String session;
    private final long sessionExpire;
    private final int pingTime;
    private final int sessionMaxAge;

    public STRMetrics(String host, String session, long sessionExpire, int pingTime, int sessionMaxAge) {
        this.host = host;
        this.session = session;
        this.sessionExpire = sessionExpire;
        this.pingTime = pingTime;
        this.sessionMaxAge = sessionMaxAge;
    }

    @Override
    public String toString() {
        return "STRMetrics(host=" + host + ", session=" + session + ", sessionExpire=" + sessionExpire
                + ", pingTime=" + pingTime + ", sessionMaxAge=" + sessionMaxAge + ")";
    }
}
