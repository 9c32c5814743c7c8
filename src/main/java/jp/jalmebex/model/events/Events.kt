/*
 * Wraps a decoded list of Event records with the request_id; either may be null.
 */
package jp.jalmebex.model.events

import com.squareup.moshi.Json

data class Events(
    val events: List<Event>?,
    @Json(name = "request_id")
    val requestId: String?
)
