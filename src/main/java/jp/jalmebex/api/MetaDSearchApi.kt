/*
 * Retrofit interface whose four methods all hit the same metas/dsearch endpoint and differ only in
 * the result model, so the query parameters a caller builds have to match the model it asks for.
 * Only the rental listing also sends headers.
 */
package jp.jalmebex.api

import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.meta.SearchResult
import jp.jalmebex.model.rental.Rental
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface MetaDSearchApi {
    /**
     * 検索結果
     */
    @GET("metas/dsearch")
    suspend fun getSearchResult(@QueryMap queries: Map<String, String>): SearchResult

    /**
     * ジャンル
     */
    @GET("metas/dsearch")
    suspend fun getGenres(@QueryMap queries: Map<String, String>): Genre

    /**
     * ホームキャンバスパレット + ホーム件数
     */
    @GET("metas/dsearch")
    suspend fun getHomeCanvasPallet(@QueryMap queries: Map<String, String>): Homes

    /**
     * レンタル一覧
     */
    @GET("metas/dsearch")
    suspend fun getRental(@HeaderMap headers: Map<String, String>, @QueryMap queries: Map<String, String>): Rental
}
