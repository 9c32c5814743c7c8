/*
 * Declares a Retrofit GET for user entitlements; all right IDs go in one right_id query string.
 */
package jp.jalmebex.api

import jp.jalmebex.model.entitlement.Entitlement

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface UserEntitlementApi {
    @GET("users/entitlements")
    suspend fun get(
        @HeaderMap headers: Map<String, String>,
        @Query("right_id") rightIds: String
    ): Entitlement
}
