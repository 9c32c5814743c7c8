/*
 * Moshi maps the JSON fields total_count and metas to this nullable episode list holder.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class Episodes (

    @Json(name = "total_count")
    val totalCount: Int?,

    val metas: List<EpisodeMeta>?
)
