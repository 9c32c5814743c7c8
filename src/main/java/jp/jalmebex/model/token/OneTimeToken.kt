/*
 * One-time token response mapped by Moshi; expiresIn is read from expires_in, and every field is
 * nullable.
 */
package jp.jalmebex.model.token

import com.squareup.moshi.Json

data class OneTimeToken(
        @Json(name = "status") val status: String?,
        @Json(name = "onetime_token") val oneTimeToken: String?,
        @Json(name = "expires_in") val expiresIn: Int?
)
