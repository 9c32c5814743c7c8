/*
 * Declares a Retrofit GET that reads the server's current time as Time.
 */
package jp.jalmebex.api

import jp.jalmebex.model.util.Time

import retrofit2.http.GET

interface UtilApi {
    // 現在時刻取得（サーバー）
    @GET("utils/time_check")
    suspend fun timeCheck(): Time
}
