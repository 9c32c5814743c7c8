/*
 * Declares a Retrofit login POST that sends only a body, with no headers, and decodes a UserToken.
 */
package jp.jalmebex.api

import jp.jalmebex.model.auth.UserToken

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface UserAuthApi {
    @POST("users/auth")
    suspend fun login(
        @Body requestBody: RequestBody,
    ): UserToken
}
