/*
 * Supplies do-nothing bodies for all nine cast session callbacks, so an implementer compiles with
 * no overrides and reacts only to the callbacks it overrides.
 */
package jp.jalmebex.chromecastmanager

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * [SessionManagerListener]<[CastSession]> with empty default implementations,
 * so implementers only override the callbacks they need.
 */
interface SimpleSessionManagerListener : SessionManagerListener<CastSession> {
    override fun onSessionStarting(session: CastSession) = Unit

    override fun onSessionStarted(session: CastSession, sessionId: String) = Unit

    /**
     * The error code is dropped here, so start failures go unnoticed unless this callback is
     * overridden.
     */
    override fun onSessionStartFailed(session: CastSession, error: Int) = Unit

    override fun onSessionEnding(session: CastSession) = Unit

    override fun onSessionEnded(session: CastSession, error: Int) = Unit

    override fun onSessionResuming(session: CastSession, sessionId: String) = Unit

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = Unit

    override fun onSessionResumeFailed(session: CastSession, error: Int) = Unit

    /**
     * The suspension reason is ignored by default.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
}
