/*
 * Named recommendation list mapped from JSON: total_count, a name and Meta items, all nullable.
 */
package jp.jalmebex.model.recommend

import com.squareup.moshi.Json

import jp.jalmebex.model.palettes.Meta

data class Recommend(
        @Json(name = "total_count") val totalCount: Int?,
        val name: String?,
        val metas: List<Meta>?
        )
