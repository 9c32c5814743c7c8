/*
 * Serializable, Moshi-mapped playback authorization holding the session, resume point, media, log
 * parameters and playback rule. Its flag properties are worked out once, when the object is built,
 * from those fields.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json
import java.io.Serializable

data class PlayAuth(
        @Json(name = "playback_session_id") val playbackSessionId: String?,
        @Json(name = "playback_validity_end_at") val playbackValidityEndAt: String?,
        @Json(name = "resume_point") val resumePoint: Long?,
        val media: Media?,
        @Json(name = "log_params") val logParams: Map<String, String>?,
        @Json(name = "playback_rule") val playbackRule: PlaybackRule?
) : Serializable {

    /**
     * A null or empty session id marks the playback as unsupported.
     */
    val isSupported: Boolean = !playbackSessionId.isNullOrEmpty()

    /**
     * A missing rule or a null flag counts as false. Seek, rate change and start over follow the
     * same rule.
     */
    val isPauseEnabled: Boolean = playbackRule?.enablePause == true

    val isSeekEnabled: Boolean = playbackRule?.enableSeek == true

    val isPlaybackRateChange: Boolean = playbackRule?.enablePlaybackRateChange == true

    val isStartOver: Boolean = playbackRule?.enableStartOver == true

    /**
     * A new non-null map built from logParams, so a null logParams becomes an empty map.
     */
    val logParamsString: Map<String, String> = logParams?.mapValues { it.value } ?: emptyMap()
}
