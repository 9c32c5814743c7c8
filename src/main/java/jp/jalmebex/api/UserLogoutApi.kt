/*
 * Declares a Retrofit logout POST returning Response<Unit>, so a failed status is returned rather
 * than thrown.
 */
package jp.jalmebex.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserLogoutApi {
    @POST("users/logout")
    suspend fun logout(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    ): Response<Unit>
}
