/*
 * Retrofit interface for attribute lookups: a dsearch query returning Attributes, and a single
 * Attribute fetched by numeric id.
 */
package jp.jalmebex.api

import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.attributes.Attributes
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AttributesApi {
    @GET("attributes/dsearch")
    suspend fun getAttributesDSearch(
        @QueryMap queries: Map<String, String>
    ): Attributes

    /**
     * Same endpoint, query shape and return type as getAttributesDSearch; the two differ only in
     * name.
     */
    @GET("attributes/dsearch")
    suspend fun getAttributes(@QueryMap queries: Map<String, String>): Attributes

    @GET("attributes/{attributeId}")
    suspend fun getAttribute(@Path("attributeId") attributeId: Int, @QueryMap queries: Map<String, String>): Attribute
}
