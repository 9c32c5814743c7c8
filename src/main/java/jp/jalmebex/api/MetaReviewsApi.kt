/*
 * Retrofit interface for reading, registering and deleting meta reviews.
 */
package jp.jalmebex.api

import jp.jalmebex.model.meta_reviews.ReviewHistory
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MetaReviewsApi {
    /**
     * マイページ - 視聴履歴・評価履歴
     */
    @GET("meta_reviews")
    suspend fun getReviews(@HeaderMap headers: Map<String, String>, @QueryMap queries: Map<String, String>): ReviewHistory

    /**
     * Returns Response<Unit>, so the caller gets the status and headers without a decoded body.
     */
    @POST("meta_reviews/regist")
    suspend fun postReviews(@HeaderMap headers: Map<String, String>, @Body requestBody: RequestBody): Response<Unit>

    /**
     * Unlike the other two calls, this sends no header map, and its response body is discarded.
     */
    @POST("meta_reviews/delete")
    suspend fun deleteReviews(@Body requestBody: RequestBody)
}
