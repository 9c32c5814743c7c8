package jp.jalmebex.model.userviewingbookmark

import com.squareup.moshi.Json
import jp.jalmebex.model.palettes.Meta

/**
 * position is the resume point of the bookmarked episode.
 */
data class ViewingBookmarkX(
    @Json(name = "meta_id")
    val metaId: Int,
    @Json(name = "bookmark_meta_id")
    val bookmarkMetaId: Int,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "meta")
    val meta: Meta?,
    @Json(name = "bookmark_meta")
    val bookmarkMeta: BookmarkMeta?
)
