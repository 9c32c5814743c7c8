/*
 * Declares Retrofit suspend calls that refresh a user token, check one, and publish a one-time
 * token. All three take caller-built headers. Their paths start with "/", so Retrofit resolves
 * them from the base URL's host root and drops any path on the base URL.
 */
package jp.jalmebex.api

import jp.jalmebex.model.auth.TokenCheckResult
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.token.OneTimeToken

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface TokenApi {
    @POST("/token/refresh")
    suspend fun tokenRefresh(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    ): UserToken

    @POST("/token/check")
    suspend fun tokenCheck(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    ): TokenCheckResult

    @POST("/onetime-token/publish")
    suspend fun getPublishOneTimeToken(
        @HeaderMap headers: Map<String, String>
    ): OneTimeToken
}
