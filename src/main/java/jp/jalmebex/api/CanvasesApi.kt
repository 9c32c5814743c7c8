/*
 * Retrofit interface that fetches a Canvas from the canvases endpoint with caller-built query
 * parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.canvases.Canvas
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CanvasesApi {
    @GET("canvases")
    suspend fun getCanvases(@QueryMap queries: Map<String, String>): Canvas
}
