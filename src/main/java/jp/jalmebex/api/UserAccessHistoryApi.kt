/*
 * Declares a Retrofit POST that adds an access-history entry; it returns nothing, so a failed
 * status throws.
 */
package jp.jalmebex.api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserAccessHistoryApi {
    @POST("users/access_histories/add")
    suspend fun addAccessHistory(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    )
}
