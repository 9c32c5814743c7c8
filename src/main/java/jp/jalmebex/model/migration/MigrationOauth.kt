/*
 * Moshi model holding the OAuth token and request ID, either possibly null.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class MigrationOauth(
    /**
     * OAuthに使用するトークン
     */
    @Json(name = "token") val token: String?,

    /**
     * OAuthに使用するリクエストID
     */
    @Json(name = "request_id") val requestId: String?
)
