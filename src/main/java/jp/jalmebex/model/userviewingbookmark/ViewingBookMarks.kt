package jp.jalmebex.model.userviewingbookmark

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so ViewingBookMarks() stands for an empty result.
 */
data class ViewingBookMarks(
    @Json(name = "total_count")
    val totalCount: Int? = null,
    @Json(name = "viewing_bookmarks")
    val viewingBookmarks: List<ViewingBookmarkX>? = null,
    @Json(name = "last_evaluated_key")
    val lastEvaluatedKey: String? = null
)
