/*
 * One viewing-history entry: optional meta and optional integer resume point.
 */
package jp.jalmebex.model.history

import com.squareup.moshi.Json

import jp.jalmebex.model.meta.HistoryMeta

data class ViewingHistory(
    val meta: HistoryMeta?,
    @Json(name="resume_point")
    val resumePoint: Int?
)
