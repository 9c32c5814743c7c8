/*
 * Moshi-decoded entitlement-check response; all three fields are nullable, so missing keys become
 * null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class EntitleCheck(
    @Json(name = "is_entitled")val isEntitled: Boolean?,
    @Json(name = "entitlement")val entitlement: Entitlement?,
    @Json(name = "request_id")val requestId: String?
)
