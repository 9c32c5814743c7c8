/*
 * One page of search hits with an optional total count.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class SearchResult(
    @Json(name = "total_count") val totalCount: Int?,
    @Json(name = "metas") val metas: List<SearchMeta>?,
)
