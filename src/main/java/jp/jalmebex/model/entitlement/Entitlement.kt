/*
 * Holds a Moshi-mapped JSON entitlements array, which may be null.
 */
package jp.jalmebex.model.entitlement

import com.squareup.moshi.Json

data class Entitlement(
    @Json(name = "entitlements")
    val entitlements: List<UserEntitlement>?
)
