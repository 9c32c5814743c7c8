/*
 * Retrofit interface that fetches the Attributes of one attribute set, with the string set id in
 * the path plus caller-built headers and query parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.attribute_sets.Attributes
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AttributeSetsApi {
    /**
     * @param setId 属性セットID
     */
    @GET("attribute_sets/{set_id}")
    suspend fun getAttributes(
        @Path("set_id") setId: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): Attributes
}
