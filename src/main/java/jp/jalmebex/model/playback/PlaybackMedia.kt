/*
 * Decoded JSON for one playable item, with ids, profile, stream sources, tracks and metrics; each
 * field may be null.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class PlaybackMedia(
    val id: String?,
    @Json(name = "project_id") val projectId: String?,
    @Json(name = "ref_id") val refId: String?,
    val profile: String?,
    val sources: List<Source>?,
    val tracks: List<Track>?,
    val metrics: Metrics?
)
