/*
 * Moshi model in which linkOpenType is read from the JSON key link_open_type.
 */
package jp.jalmebex.model.advertisings

import com.squareup.moshi.Json

data class Advertising(
    val id: Int,
    val url: String?,
    @Json(name = "link_open_type") val linkOpenType: String
)
