/*
 * Declares one Retrofit GET on "token" that sends a fixed JSON Content-Type header and only query
 * parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.migration.UNextLoginToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface UNextLoginTokenApi {
    @GET("token")
    @Headers("Content-Type: application/json")
    suspend fun getUNextLoginToken(@QueryMap queries: Map<String, String>): UNextLoginToken
}
