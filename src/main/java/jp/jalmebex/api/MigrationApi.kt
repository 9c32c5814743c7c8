/*
 * Retrofit interface that fetches MigrationMessages from a full URL supplied on each call instead
 * of the base URL.
 */
package jp.jalmebex.api

import jp.jalmebex.model.migration.MigrationMessages
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface MigrationApi {
    /**
     * アカウント移行
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun getMigrationMessages(@Url url: String): MigrationMessages
}
