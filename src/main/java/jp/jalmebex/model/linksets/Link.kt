/*
 * One link entry read from JSON, with its URL, title and validity window kept as raw strings plus
 * nested Values.
 */
package jp.jalmebex.model.linksets

import com.squareup.moshi.Json

data class Link(
    val description: String?,
    @Json(name = "link_id") val linkId: Int?,
    val title: String?,
    val url: String?,
    @Json(name = "validity_end_at") val validityEndAt: String?,
    @Json(name = "validity_start_at") val validityStartAt: String?,
    val values: Values?
)
