package jp.jalmebex.model.attributes

import com.squareup.moshi.Json

/**
 * This canvas is a plain String, unlike Attribute.canvas, which is a Canvas object.
 */
data class Values(
    @Json(name = "logo_url")
    val logoUrl: String?,
    @Json(name = "logo_copyright")
    val logoCopyright: String?,
    val canvas: String?,
    @Json(name = "main_visual_url")
    val mainVisualUrl: String?,
    @Json(name = "main_visual_copyright")
    val mainVisualCopyright: String?
)
