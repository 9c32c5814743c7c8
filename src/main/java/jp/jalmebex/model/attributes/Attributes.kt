/*
 * Models a response carrying a nullable Attribute list with its total count and request id.
 */
package jp.jalmebex.model.attributes

import com.squareup.moshi.Json

data class Attributes(
    @Json(name = "total_count")
    val totalCount: Int?,
    val attributes: List<Attribute>?,
    @Json(name = "request_id")
    val requestId: String?
)
