/*
 * Declares a Retrofit suspend GET on "subscriptions" that takes caller-built headers and queries
 * and decodes a Subscriptions.
 */
package jp.jalmebex.api

import jp.jalmebex.model.migration.Subscriptions

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface SubscriptionsApi {
    @GET("subscriptions")
    suspend fun getSubscriptions(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ) : Subscriptions
}
