/*
 * Holds the decoded response that authorizes a download, bundling session, media, download and
 * playback rules, log parameters and entitlement, with Moshi mapping each snake_case key through
 * @Json.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json
import jp.jalmebex.model.playback.Entitlement
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlaybackRule

/**
 * Every field is nullable, so a payload missing any key still decodes and callers must check each
 * value before use.
 */
data class DownloadAuth(
    @Json(name = "download_session") val downloadSession: DownloadSession?,
    @Json(name = "media") val media: Media?,
    @Json(name = "download_rule") val downloadRule: DownloadRule?,
    @Json(name = "playback_rule") val playbackRule: PlaybackRule?,
    @Json(name = "playback_session_id") val playbackSessionId: String?,
    @Json(name = "log_params") val logParams: Map<String, String>?,
    @Json(name = "exercise_timing") val exerciseTiming: String?,
    @Json(name = "entitlement") val entitlement: Entitlement?
)
