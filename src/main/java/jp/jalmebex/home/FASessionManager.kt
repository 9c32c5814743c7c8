/*
 * Shares one process-wide session from the companion object and replaces it with a fresh
 * random-UUID session when none exists or it has expired.
 */
package jp.jalmebex.home

import java.util.UUID

class FASessionManager {
    companion object {
        private var session: FASession? = null

        fun getSession(): FASession {
            if (session == null || session!!.isExpired) {
                session = FASession(
                    id = UUID.randomUUID().toString(),
                    createdDate = System.currentTimeMillis()
                )
            }
            return session!!
        }
    }
}
