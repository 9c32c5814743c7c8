/*
 * Retrofit interface for the download flow: authentication, an availability check, a completion
 * notice and a session listing, each decoded into its own model. The three POST calls take a
 * prebuilt okhttp RequestBody, so callers serialize the payload and choose its media type; every
 * call also takes a caller-built header map, and only the session listing uses query parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.download.DownloadAuth
import jp.jalmebex.model.download.DownloadAvailability
import jp.jalmebex.model.download.DownloadNotify
import jp.jalmebex.model.download.DownloadSessions
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DownloadApi {
    /**
     * ダウンロード
     */

    // 認証
    @POST("download/auth")
    suspend fun auth(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): DownloadAuth

    // リクエスト確認
    @POST("download/check_availability")
    suspend fun checkAvailability(
        @HeaderMap headers: Map<String, String>,
        @Body params: RequestBody
    ): DownloadAvailability

    // ダウンロード完了通知
    @POST("download/notify")
    suspend fun notify(@HeaderMap headers: Map<String, String>, @Body params: RequestBody): DownloadNotify

    // ダウンロードセッション取得
    @GET("download/sessions")
    suspend fun sessions(@HeaderMap headers: Map<String, String>, @QueryMap queries: Map<String, String>): DownloadSessions
}
