/*
 * JSON record pairing a name and total_count with a nullable list of Meta entries.
 */
package jp.jalmebex.model.home

import com.squareup.moshi.Json
import jp.jalmebex.model.palettes.Meta

data class Homes(
    @Json(name = "total_count") val totalCount: Int?,
    val name: String?,
    val metas: List<Meta>?
)
