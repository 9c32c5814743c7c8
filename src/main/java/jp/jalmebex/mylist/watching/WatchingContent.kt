/*
 * Turns a viewing bookmark into a continue-watching row, or into null when the bookmark has no
 * bookmarkMeta. Most fields prefer the bookmark's meta and fall back to bookmarkMeta. Duration
 * decides both durationMs and whether a resume value is kept.
 */
package jp.jalmebex.mylist.watching

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX

data class WatchingContent(
    val id: Int,
    val bookmarkMetaId: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val durationMs: Int,
    val resumePercent: Int,
    val isChecked: Boolean,
    val type: MetaType,
    val isDownloadable: Boolean,
) {
    companion object {
        operator fun invoke(bookmark: ViewingBookmarkX): WatchingContent? {
            val bookmarkMeta = bookmark.bookmarkMeta ?: return null

            // The title is bookmarkMeta.shortName when it is non-empty, otherwise meta.name, and
            // otherwise bookmarkMeta.name.
            return WatchingContent(
                id = bookmark.metaId,
                bookmarkMetaId = bookmark.bookmarkMetaId,
                parentMetaId = bookmark.meta?.parentMetaId,
                title = if (!bookmarkMeta.shortName.isNullOrEmpty()) bookmarkMeta.shortName
                else bookmark.meta?.name ?: bookmarkMeta.name,
                tips = TextFormatter.createTips(null, null, bookmarkMeta.duration),
                description = bookmark.meta?.description ?: bookmarkMeta.description,
                badgeText = TextFormatter.resolveBadgeText(
                    bookmarkMeta.badgeText,
                    bookmarkMeta.tags ?: emptyList(),
                    bookmarkMeta.ticketFlag ?: false,
                    true
                ),
                thumbnail = Thumbnail(bookmark.meta?.thumbnail ?: bookmarkMeta.thumbnail).small ?: "",
                durationMs = bookmarkMeta.duration?.toInt() ?: 0,
                resumePercent = if (bookmarkMeta.duration != null) {
                    // bookmark.position is copied unchanged, and only when a duration is known.
                    // With a null duration and a position of 40 the result is 0.
                    bookmark.position ?: 0
                } else 0,
                isChecked = false,
                type = bookmark.meta?.let { MetaType[it.schemaId] } ?: MetaType.None,
                isDownloadable = bookmark.meta?.isDownloadable ?: true
            )
        }
    }
}
