/*
 * Declares Retrofit calls to add, delete and read viewing bookmarks, each with caller-built
 * headers. Adding returns nothing and throws on a failed status, while deleting returns
 * Response<Unit> for the caller to inspect.
 */
package jp.jalmebex.api

import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * getViewingBookmarks and getBookmarkDetail share one path and one result type, so only the
 * queries passed in tell the two requests apart.
 */
interface UserViewingBookmarkApi {
    // しおり追加
    @POST("users/viewing_bookmarks/add")
    suspend fun addViewingBookmark(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    )

    // しおり削除
    @POST("users/viewing_bookmarks/delete")
    suspend fun deleteViewingBookmark(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody,
    ): Response<Unit>

    // しおり取得
    @GET("users/viewing_bookmarks")
    suspend fun getViewingBookmarks(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): ViewingBookMarks

    // しおり詳細取得
    @GET("users/viewing_bookmarks")
    suspend fun getBookmarkDetail(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): ViewingBookMarks
}
