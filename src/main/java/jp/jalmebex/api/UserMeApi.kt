/*
 * Declares a Retrofit GET on "users/me" with caller-built headers and queries, decoded as UserMe.
 */
package jp.jalmebex.api

import jp.jalmebex.model.userme.UserMe

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface UserMeApi {
    @GET("users/me")
    suspend fun getProfiles(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): UserMe
}
