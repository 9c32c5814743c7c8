/*
 * Retrofit interface for palettes: a list query, one palette fetched by string key, and that
 * palette's objects. The same idKey path segment addresses both the single palette and its
 * objects.
 */
package jp.jalmebex.api

import jp.jalmebex.model.palettes.Objects
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.palettes.Palettes
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PalettesApi {
    /**
     * パレット関連
     */
    @GET("palettes")
    suspend fun getPalettes(@QueryMap queries: Map<String, String>): Palettes

    @GET("palettes/{idKey}")
    suspend fun getPaletteForSearch(
        @Path("idKey") idKey: String,
        @QueryMap queries: Map<String, String>
    ): Palette

    @GET("palettes/{idKey}/objects")
    suspend fun getPaletteObjects(
        @Path("idKey") idKey: String,
        @QueryMap queries: Map<String, String>
    ): Objects
}
