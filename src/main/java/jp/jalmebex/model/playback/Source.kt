/*
 * One stream source: type, src, and a map from string keys to License.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class Source(
    val type: String?,
    val src: String?,
    @Json(name = "key_systems") val keySystems: Map<String, License>?
)
