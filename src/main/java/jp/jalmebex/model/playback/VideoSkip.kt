/*
 * Skip range mapped by Moshi from start_position and end_position; either value may be null.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

import java.io.Serializable

data class VideoSkip(
        @Json(name = "start_position") val startPositionSec: Int?,
        @Json(name = "end_position") val endPositionSec: Int?
): Serializable
