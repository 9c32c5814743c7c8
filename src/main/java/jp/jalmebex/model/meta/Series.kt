/*
 * A series listing: optional total count plus its ProgramMeta entries.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class Series(
    @Json(name = "total_count") val totalCount: Int?,
    val metas: List<ProgramMeta>?
)
