/*
 * A label with max_bitrate and min_bitrate integers, all three non-null.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class Rendition(
    val label: String,
    @Json(name = "max_bitrate")
    val maxBitrate: Int,
    @Json(name = "min_bitrate")
    val minBitrate: Int
)
