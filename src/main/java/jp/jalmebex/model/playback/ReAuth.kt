/*
 * Reauthorization reply: a playback session id and its validity end time, the latter kept as a raw
 * string.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class ReAuth(
    @Json(name = "playback_session_id") val playbackSessionId: String?,
    @Json(name = "playback_validity_end_at") val playbackValidityEndAt: String?
)
