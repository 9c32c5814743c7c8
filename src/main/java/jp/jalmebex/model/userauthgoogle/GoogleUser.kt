/*
 * Sign-in response mapped by Moshi: access and refresh tokens with their type and expiry, an id, a
 * request id and a User, which is the only non-nullable field.
 */
package jp.jalmebex.model.userauthgoogle

import com.squareup.moshi.Json

import jp.jalmebex.model.userme.User

data class GoogleUser (
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    val id: Int?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "request_id") val requestId: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "user") val user: User
)
