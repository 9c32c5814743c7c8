/*
 * Retrofit interface for the migration OAuth POST, which sends its data as headers and query
 * parameters rather than a body.
 */
package jp.jalmebex.api

import jp.jalmebex.model.migration.MigrationOauth
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MigrationOauthApi {
    /**
     * アカウント移行
     */
    @POST("migration/oauth")
    suspend fun getOauth(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): MigrationOauth
}
