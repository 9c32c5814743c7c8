/*
 * Moshi maps the snake_case JSON keys link_set and attributes_set onto nullable strings.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class Home(
    @Json(name = "link_set")
    val linkSet: String?,
    @Json(name = "attributes_set")
    val attributesSet: String?
)
