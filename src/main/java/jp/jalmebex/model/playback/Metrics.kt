/*
 * Moshi-mapped metrics settings with a host, a session, the session expiry, a ping time and the
 * session max age. Every field is nullable.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class Metrics(
        @param:Json(name = "host")
        val host: String?,
        @param:Json(name = "session")
        val session: String?,
        @param:Json(name = "session_expire")
        val sessionExpire: Long?,
        @param:Json(name = "ping_time")
        val pingTime: Int?,
        @param:Json(name = "session_max_age")
        val sessionMaxAge: Int?
)
