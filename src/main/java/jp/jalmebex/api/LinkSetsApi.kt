/*
 * Retrofit interface that fetches LinkSets for one set id, passed as a string path segment, with
 * caller-built query parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.linksets.LinkSets
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LinkSetsApi {
    /**
     * 連携セット関連
     *
     * @param setId 連携セットID
     */
    @GET("link_sets/{set_id}")
    suspend fun getLinkSets(@Path("set_id") setId: String, @QueryMap queries: Map<String, String>): LinkSets
}
