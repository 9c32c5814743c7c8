/*
 * Retrofit interface that loads the Master JSON from a fixed file path, taking no parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.master.Master
import retrofit2.http.GET
import retrofit2.http.Headers

interface MasterApi {
    /**
     * APIマスタJSON / カスタムノード構成JSON
     */
    @GET("android_renewal.json")
    @Headers("Content-Type: application/json")
    suspend fun getMaster(): Master
}
