/*
 * Carries four serializable playback permission flags (background play, pause, seek and
 * playback-rate change), each false until set.
 */
package jp.jalmebex.mikanlib.entities;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so changing
 * members breaks reading instances serialized earlier.
 */
public class PlayBackRule implements Serializable {
    private boolean enableBackgroundPlayFlag;
    private boolean enablePauseFlag;
    private boolean enableSeekFlag;

    private boolean enablePlaybackRateChangeFlag;

    public boolean isEnableBackgroundPlayFlag() {
        return enableBackgroundPlayFlag;
    }

    public void setEnableBackgroundPlayFlag(boolean enableBackgroundPlayFlag) {
        this.enableBackgroundPlayFlag = enableBackgroundPlayFlag;
    }

    public boolean isEnablePauseFlag() {
        return enablePauseFlag;
    }

    public void setEnablePauseFlag(boolean enablePauseFlag) {
        this.enablePauseFlag = enablePauseFlag;
    }

    public boolean isEnableSeekFlag() {
        return enableSeekFlag;
    }

    public void setEnableSeekFlag(boolean enableSeekFlag) {
        this.enableSeekFlag = enableSeekFlag;
    }

    public boolean isEnablePlaybackRateChangeFlag() {
        return enablePlaybackRateChangeFlag;
    }
}
