/*
 * Pairs an optional User with a nullable Profile list and request_id.
 */
package jp.jalmebex.model.userme

import com.squareup.moshi.Json

data class UserMe(
    val id: Int?,
    val profiles: List<Profile>?,
    @Json(name = "request_id") val requestId: String?,
    val user: User?
)
