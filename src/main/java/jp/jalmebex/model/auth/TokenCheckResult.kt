/*
 * Moshi maps a token check response: a required boolean result, plus an optional token id and
 * status.
 */
package jp.jalmebex.model.auth

import com.squareup.moshi.Json

data class TokenCheckResult(
    @Json(name = "result")
    val result: Boolean,
    @Json(name = "token_id")
    val tokenId: Int?,
    @Json(name = "status")
    val status: String?
)
