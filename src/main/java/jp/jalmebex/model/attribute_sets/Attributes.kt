/*
 * Wraps a decoded list of Attribute records with the request_id sent alongside them.
 */
package jp.jalmebex.model.attribute_sets

import com.squareup.moshi.Json

data class Attributes(
    val attributes: List<Attribute>? = null,
    @Json(name = "request_id")
    val requestId: String? = null
)
