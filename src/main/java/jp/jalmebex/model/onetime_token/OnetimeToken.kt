/*
 * Carries a token response decoded from JSON by Moshi; every field is nullable, so an absent key
 * becomes null rather than failing.
 */
package jp.jalmebex.model.onetime_token

import com.squareup.moshi.Json

data class OnetimeToken(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "session_token") val sessionToken: String?,
    @Json(name = "token_id") val tokenId: Int?,
    @Json(name = "token_type") val tokenType: String?
)
