/*
 * Retrofit interface for tracking calls whose responses are not decoded into a model.
 */
package jp.jalmebex.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BeaconApi {
    /**
     * ビーコン登録
     */
    @GET("beacon")
    suspend fun sendBeacon(@QueryMap queries: Map<String, String>)

    /**
     * The caller passes the full URL, which replaces the base URL for this call.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun sendTrack(@Url url: String, @QueryMap queries: Map<String, String>)
}
