/*
 * Maps the JSON key trial to a nullable Int.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class MetaDetail(
    @Json(name = "trial")
    val trial: Int?
)
