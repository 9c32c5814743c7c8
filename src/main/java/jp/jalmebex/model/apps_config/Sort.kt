/*
 * dsearch_sorts is a nullable list of string-to-string maps, beside nullable key and label.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class Sort(
    @Json(name = "dsearch_sorts")
    val dsearchSorts: List<Map<String, String>>?,
    val key: String?,
    val label: String?
)
