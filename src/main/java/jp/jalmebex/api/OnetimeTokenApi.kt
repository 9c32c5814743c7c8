/*
 * Retrofit interface that posts a prebuilt request body to check a one-time token and decodes the
 * result as OnetimeToken.
 */
package jp.jalmebex.api

import jp.jalmebex.model.onetime_token.OnetimeToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OnetimeTokenApi {
    /**
     * ワンタイムトークンをチェック
     */
    @POST("onetime-token/check")
    suspend fun checkOneTimeToken(@Body request: RequestBody): OnetimeToken
}
