/*
 * Retrofit interface for events: a list query and a detail fetch by string unique id, both decoded
 * into the same Events model.
 */
package jp.jalmebex.api

import jp.jalmebex.model.events.Events
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EventsApi {
    /**
     * イベント一覧・イベント詳細
     */

    @GET("events")
    suspend fun getEvents(@QueryMap queries: Map<String, String>): Events

    @GET("events/{unique_id}")
    suspend fun getDetail(@Path("unique_id") uniqueId: String, @QueryMap queries: Map<String, String>): Events
}
