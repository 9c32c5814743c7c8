/*
 * Declares three suspending Retrofit playback endpoints, each taking its headers from the caller
 * as a map. The two POST calls send a RequestBody the caller has already built, and the GET call
 * takes its parameters as a query map.
 */
package jp.jalmebex.api

import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.ReAuth
import jp.jalmebex.model.playback.ResumePoint
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PlaybackApi {
    /**
     * This fixed Content-Type header applies to auth only, while reAuth sends whatever media type
     * its RequestBody carries.
     */
    @Headers("Content-Type: application/json")
    @POST("playback/auth")
    suspend fun auth(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): PlayAuth

    @POST("playback/reauth")
    suspend fun reAuth(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): ReAuth

    @GET("playback/resume_point")
    suspend fun resumePoint(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): ResumePoint

}
