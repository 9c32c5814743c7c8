/*
 * Turns several content models (palette metas, rental metas, favorite metas, studio attributes and
 * viewing bookmarks) into one flat display record for a vertical palette list. Each companion
 * `invoke` overload reads its own source type and derives tips, badge text, artwork and list item
 * type through `TextFormatter`, `Thumbnail` and `CommonListItemType`, so callers write
 * `SpecialPaletteVerticalItem(source, ...)` as if calling a constructor. Every overload that
 * builds a regular item sets `url` to an empty string, and the no-argument overload supplies the
 * placeholder returned when a bookmark has no meta.
 */
package jp.jalmebex.list

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.meta.RentalMeta
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX

/**
 * Display fields for one vertical list cell. `originalType` is set to "meta" by the palette,
 * rental and favorite overloads and stays null for attribute, bookmark and placeholder items.
 */
data class SpecialPaletteVerticalItem(
    val id : Int,
    val parentMetaId : Int?,
    val title : String?,
    val tips : String?,
    val badgeText: String?,
    val thumbnail : String?,
    val url : String?,
    val type : CommonListItemType,
    val artType : String? = null,
    val isFavorite : Boolean = false,
    val isDownloadable : Boolean = false,
    val originalType: String? = null
) {
    companion object {
        /**
         * Only this overload forwards `artType` and `isFavorite`. The other overloads leave them
         * at their defaults of null and false.
         */
        operator fun invoke(
            meta: Meta,
            isBadgeVisible: Boolean,
            artType: String,
            isFavorite: Boolean
        ): SpecialPaletteVerticalItem {
            // Null `tags` become an empty list and a null `ticketFlag` becomes false before badge
            // resolution. Artwork prefers `tallArtwork` only when it is non-empty; for example, a
            // `tallArtwork` of "" falls back to `Thumbnail(meta.thumbnail)`, and both paths take
            // the `large` variant.
            return SpecialPaletteVerticalItem ( meta.metaId,
            meta.parentMetaId,
            meta.name,
            TextFormatter.createTips(productionYear = meta.productionYear, episodeCount = meta.episodeCount, duration = meta.duration),
            TextFormatter.resolveBadgeText(
                text = meta.badgeText,
                tags = meta.tags ?: emptyList(),
                ticketFlag = meta.ticketFlag ?: false,
                shouldShow = isBadgeVisible
            ),
            if (!meta.tallArtwork.isNullOrEmpty()) Thumbnail(meta.tallArtwork).large else Thumbnail(
                meta.thumbnail
            ).large,
            "",
            CommonListItemType.invoke(MetaType[meta.schemaId]),
            artType,
            isFavorite,
            meta.isDownloadable ?: false,
            "meta")
        }

        operator fun invoke(attribute: Attribute): SpecialPaletteVerticalItem {
            // Studio items have no parent, tips or badge, and their image comes from the
            // attribute's logo URL, which is passed on as null when `values` is null.
            return SpecialPaletteVerticalItem(attribute.attributeId, null, attribute.name, "", "",
                Thumbnail(attribute.values?.logoUrl).large, "", CommonListItemType.Studio
            )
        }

        operator fun invoke(meta: RentalMeta, isBadgeVisible: Boolean,): SpecialPaletteVerticalItem {
            // Same mapping as the palette overload, except the fallback image comes from
            // `thumbnailUrl`.
            return SpecialPaletteVerticalItem(meta.metaId,
                meta.parentMetaId,
                meta.name,
                TextFormatter.createTips(productionYear = meta.productionYear, episodeCount = meta.episodeCount, duration = meta.duration),
                TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: emptyList(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = isBadgeVisible
                ),
                if (!meta.tallArtwork.isNullOrEmpty()) Thumbnail(meta.tallArtwork).large else Thumbnail(
                    meta.thumbnailUrl
                ).large,
                "" ,
                CommonListItemType.invoke(MetaType[meta.schemaId]),
                originalType = "meta",
                isDownloadable = meta.isDownloadable ?: false)
        }

        operator fun invoke(meta: jp.jalmebex.model.userfavorite.Meta, isBadgeVisible: Boolean): SpecialPaletteVerticalItem {
            // Same mapping as the rental overload, except the fallback image comes from
            // `thumbnail`.
            return SpecialPaletteVerticalItem(meta.metaId,
                meta.parentMetaId,
                meta.name,
                TextFormatter.createTips(productionYear = meta.productionYear, episodeCount = meta.episodeCount, duration = meta.duration),
                TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: emptyList(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = isBadgeVisible
                ),
                if (!meta.tallArtwork.isNullOrEmpty()) Thumbnail(meta.tallArtwork).large else Thumbnail(
                    meta.thumbnail
                ).large,
                "",
                CommonListItemType.invoke(MetaType[meta.schemaId]),
                originalType = "meta",
                isDownloadable = meta.isDownloadable ?: false)
        }

        operator fun invoke(bookmark: ViewingBookmarkX, isBadgeVisible: Boolean): SpecialPaletteVerticalItem {
            val bookmarkMeta = bookmark.bookmarkMeta
            return if(bookmarkMeta != null) {
                // Most fields come from `bookmarkMeta`, but the title and the download flag are
                // taken from `bookmark.meta` when it is present. The title falls back to
                // `bookmarkMeta.name`, and the download flag falls back to false. The episode
                // count passed to the tips is fixed at 0.
                SpecialPaletteVerticalItem(bookmarkMeta.metaId,
                    bookmarkMeta.parentMetaId,
                    bookmark.meta?.name ?: bookmarkMeta.name,
                    TextFormatter.createTips(productionYear = bookmarkMeta.productionYear, episodeCount = 0, duration = bookmarkMeta.duration),
                    TextFormatter.resolveBadgeText(
                        text = bookmarkMeta.badgeText,
                        tags = bookmarkMeta.tags ?: emptyList(),
                        ticketFlag = bookmarkMeta.ticketFlag ?: false,
                        shouldShow = isBadgeVisible
                    ),
                    if (!bookmarkMeta.tallArtwork.isNullOrEmpty()) Thumbnail(bookmarkMeta.tallArtwork).large else Thumbnail(
                        bookmarkMeta.thumbnail
                    ).large,
                    "",
                    CommonListItemType.invoke(MetaType[bookmarkMeta.schemaId]),
                    isDownloadable = bookmark.meta?.isDownloadable ?: false)
            }else {
                // A bookmark without `bookmarkMeta` still yields an item, the empty placeholder,
                // instead of null.
                invoke()
            }
        }

        /**
         * Placeholder item with id 0, type `None` and empty strings in place of null text, so
         * callers can tell it apart by its type.
         */
        operator fun invoke() : SpecialPaletteVerticalItem{
                return SpecialPaletteVerticalItem(0,null,"","","","","", CommonListItemType.None)
        }
    }
}
