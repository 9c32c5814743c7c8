/*
 * Wraps the list of palettes in a response; the list itself may be null.
 */
package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

data class Palettes(
    @Json(name = "palettes") val palettes: List<Palette>?
)
