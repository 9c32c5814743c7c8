/*
 * Declares two suspending GET recommendation endpoints. Both take caller-built header and query
 * maps and return the same Recommend model.
 */
package jp.jalmebex.api

import jp.jalmebex.model.recommend.Recommend
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface RecommendApi {
    @GET("recommend/metas")
    suspend fun getRecommendMetas(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): Recommend

    @GET("recommend/metas/key")
    suspend fun getRelatedWithLastWatchMetas(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): Recommend
}
