/*
 * Declares Retrofit POSTs for Google-based login, account connection and connection checking.
 * Login and check send only a body. Connect also takes headers and returns nothing, so a failed
 * status throws.
 */
package jp.jalmebex.api

import jp.jalmebex.model.userauthgoogle.CheckResult
import jp.jalmebex.model.userauthgoogle.GoogleUser

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserAuthGoogleApi {
    @POST("users/auth/google")
    suspend fun login(@Body requestBody: RequestBody): GoogleUser

    /**
     * Unlike its siblings, this call needs caller-supplied headers.
     */
    @POST("users/auth/google/connect")
    suspend fun connect(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    )

    @POST("users/auth/google/check")
    suspend fun checkConnection(@Body requestBody: RequestBody): CheckResult
}
