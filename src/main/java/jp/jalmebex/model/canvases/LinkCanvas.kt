/*
 * Reads only the canvas_id key of a JSON object into a nullable Int.
 */
package jp.jalmebex.model.canvases

import com.squareup.moshi.Json

data class LinkCanvas(
    @Json(name = "canvas_id") val canvasId: Int?
)
