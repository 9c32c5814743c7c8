/*
 * JSON wrapper holding a nullable list of Link entries and the request_id string.
 */
package jp.jalmebex.model.linksets

import com.squareup.moshi.Json

data class LinkSets(
    val links: List<Link>?,
    @Json(name = "request_id") val requestId: String?
)
