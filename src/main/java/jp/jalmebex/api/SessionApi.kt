/*
 * Declares two suspending POST session endpoints that send no body, only caller-built headers, and
 * both return a Session.
 */
package jp.jalmebex.api

import jp.jalmebex.model.playback.Session
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SessionApi {
    @POST("session/check")
    suspend fun checkSession(@HeaderMap headers: Map<String, String>): Session

    @POST("session/close")
    suspend fun closeSession(@HeaderMap headers: Map<String, String>): Session
}
