/*
 * Declares Retrofit calls to add, remove and read list entries for the user, each with
 * caller-built headers. The add and delete calls return Response<Unit>, so callers read the status
 * code instead of catching an exception.
 */
package jp.jalmebex.api

import jp.jalmebex.model.favorite.Favorite
import jp.jalmebex.model.userfavorite.Favorites

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * get, getFavorite and getDetail hit the same path with the same parameter shapes. They differ
 * only in the decoded type: getFavorite decodes Favorites, and the other two decode Favorite.
 */
interface UserFavoriteApi {
    // マイリスト登録
    @POST("users/favorites/add")
    suspend fun add(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): Response<Unit>

    // マイリスト解除
    @POST("users/favorites/delete")
    suspend fun delete(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): Response<Unit>

    // マイリスト取得
    @GET("users/favorites")
    suspend fun get(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): Favorite

    // マイリスト検索
    @GET("users/favorites")
    suspend fun getFavorite(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): Favorites

    // マイリスト存在確認
    @GET("users/favorites")
    suspend fun getDetail(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): Favorite
}
