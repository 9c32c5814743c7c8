package jp.jalmebex.model.userviewingbookmark

import com.squareup.moshi.Json
import jp.jalmebex.model.palettes.Meta

/**
 * One viewing bookmark: the bookmarked meta, the play position and the two metas that describe it.
 */
data class ViewingBookmarkX(
    @Json(name = "meta_id")
    val metaId: Int,
    @Json(name = "bookmark_meta_id")
    val bookmarkMetaId: Int,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "bookmark_meta")
    val bookmarkMeta: BookmarkMeta?,
    @Json(name = "meta")
    val meta: Meta?
)
