/*
 * Declares Retrofit calls to add, delete and fetch viewing-history entries, each with caller-built
 * headers.
 */
package jp.jalmebex.api

import jp.jalmebex.model.history.History

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Adding returns nothing and throws on a failed status; deleting returns Response<Unit>, so the
 * caller checks the status itself.
 */
interface UserViewingHistoryApi {
    // 視聴履歴追加
    @POST("users/viewing_histories/add")
    suspend fun addViewingHistory(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    )

    // 視聴履歴削除
    @POST("users/viewing_histories/delete")
    suspend fun deleteViewingHistory(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    ): Response<Unit>

    // 視聴履歴取得
    @GET("users/viewing_histories")
    suspend fun getViewingHistories(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): History
}
