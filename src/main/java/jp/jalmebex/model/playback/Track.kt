/*
 * One media track decoded from JSON; the srclang, autoselect and m3u8_embeded keys map to
 * camel-case properties, and every field may be null.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class Track(
    val id: String?,
    val label: String?,
    val type: String?,
    val kind: String?,
    val src: String?,
    @Json(name = "srclang") val srcLang: String?,
    val default: Boolean?,
    @Json(name = "autoselect") val autoSelect: Boolean?,
    val forced: Boolean?,
    @Json(name = "m3u8_embeded") val m3u8Embeded: Boolean?
)
