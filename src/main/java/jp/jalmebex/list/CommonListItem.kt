/*
 * Maps the app's various content records (catalog metas, palette objects, rentals, favorites,
 * viewing bookmarks and attributes) into one flat list-row value. Each source has its own
 * companion invoke overload, so callers build rows with constructor-style syntax. Shared field
 * rules are repeated in every overload: the description prefers header, badge text comes from
 * TextFormatter.resolveBadgeText, and the thumbnail pair comes from a Thumbnail wrapper. The
 * palette-object and bookmark overloads fall back to the empty no-argument item when their source
 * has nothing to map.
 */
package jp.jalmebex.list

import android.text.TextUtils
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.meta.CommonListMeta
import jp.jalmebex.model.meta.RentalMeta
import jp.jalmebex.model.palettes.Advertising
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX

/**
 * Only id and type are always meaningful; the string fields may be null or empty depending on
 * which overload built the item. Resume, art-type, download and advertising fields have defaults,
 * so most overloads leave them unset.
 */
data class CommonListItem(
    val id: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val smallThumbnail: String?,
    val largeThumbnail: String?,
    val url: String?,
    val type: CommonListItemType,
    val durationMs: Int = 0,
    val resumePercent: Int? = null,
    val artType: String? = null,
    val isDownloadable: Boolean = false,
    val originalType: String? = null,
    val descriptionHiddenFlag: Boolean = false,
    val advertisingId: Int? = null,
) {
    /**
     * TextUtils.isEmpty is true for both null and zero length, so a whitespace-only description
     * such as " " still counts as visible when the flag is false. Only the CommonListMeta overload
     * ever sets the flag.
     */
    val isDescriptionVisible: Boolean
        get() = !TextUtils.isEmpty(description) && !descriptionHiddenFlag
    /**
     * Overloads are chosen by argument types, so the record class passed in decides which mapping
     * runs.
     */
    companion object {
        /**
         * Returns a placeholder with id 0, type None and empty strings. The palette-object and
         * bookmark overloads return it when there is no usable source.
         */
        operator fun invoke(): CommonListItem {
            return CommonListItem(
                id = 0,
                parentMetaId = null,
                title = "",
                tips = "",
                description = "",
                badgeText = "",
                smallThumbnail = "",
                largeThumbnail = "",
                url = "",
                type = CommonListItemType.None,
            )
        }

        // meta
        operator fun invoke(meta: Meta, isBadgeVisible: Boolean): CommonListItem {
            // A null or blank header (for example "  ") falls back to description. The thumbnail
            // pair is coerced to "" here, so it is never null, while url is always empty.
            return CommonListItem(
                id = meta.metaId,
                parentMetaId = meta.parentMetaId,
                title = meta.name,
                tips = TextFormatter.createTips(
                    productionYear = meta.productionYear,
                    episodeCount = meta.episodeCount,
                    duration = meta.duration
                ),
                description = if (meta.header.isNullOrBlank()) meta.description else meta.header,
                badgeText = TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: listOf(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = isBadgeVisible
                ),
                smallThumbnail = Thumbnail(meta.thumbnail).small ?: "",
                largeThumbnail = Thumbnail(meta.thumbnail).large ?: "",
                url = "",
                type = CommonListItemType(MetaType.get(meta.schemaId)),
                isDownloadable = meta.isDownloadable ?: false,
                originalType = "meta"
            )
        }

        // palette object: either meta or advertising
        operator fun invoke(
            paletteObject: jp.jalmebex.model.palettes.Object,
            isBadgeVisible: Boolean,
            artType: String
        ): CommonListItem {
            // Meta wins over advertising when both are present, and the palette's own name
            // overrides the meta name. Unlike the meta path, the thumbnail fields here are not
            // coerced to "" and can be null. For ads, the id comes from the navigation target,
            // with 0 for unmatched kinds. The creative chosen is the first whose displayType
            // equals artType, else the first creative. For example, creatives [X, Y] with only Y
            // matching artType gives Y, and with neither matching gives X. With neither meta nor
            // advertising, the empty item is returned.
            return paletteObject.meta?.let { meta ->
                CommonListItem(
                    id = meta.metaId,
                    parentMetaId = meta.parentMetaId,
                    title = paletteObject.name ?: meta.name,
                    tips = TextFormatter.createTips(
                        productionYear = meta.productionYear,
                        episodeCount = meta.episodeCount,
                        duration = meta.duration
                    ),
                    description = if (meta.header.isNullOrBlank()) meta.description else meta.header,
                    badgeText = TextFormatter.resolveBadgeText(
                        text = meta.badgeText,
                        tags = meta.tags ?: listOf(),
                        ticketFlag = meta.ticketFlag ?: false,
                        shouldShow = isBadgeVisible
                    ),
                    smallThumbnail = when (ArtType.getTypeOf(artType)) {
                        // Key art reads mainVisual, poster reads tallArtwork, and any other or
                        // unrecognized art type reads thumbnail.
                        ArtType.KEYART -> Thumbnail(meta.mainVisual).small
                        ArtType.POSTER -> Thumbnail(meta.tallArtwork).small
                        else -> Thumbnail(meta.thumbnail).small
                    },
                    largeThumbnail = when (ArtType.getTypeOf(artType)) {
                        // Must branch exactly like the smallThumbnail block so both sizes come
                        // from the same source image.
                        ArtType.KEYART -> Thumbnail(meta.mainVisual).large
                        ArtType.POSTER -> Thumbnail(meta.tallArtwork).large
                        else -> Thumbnail(meta.thumbnail).large
                    },
                    url = "",
                    type = CommonListItemType(MetaType.get(meta.schemaId)),
                    artType = artType,
                    isDownloadable = meta.isDownloadable ?: false,
                    originalType = paletteObject.type,
                )
            } ?: paletteObject.advertising?.let { ad ->
                CommonListItem(
                    id = when (val nav = ad.getNavigationType()) {
                        is Advertising.NavigationType.Episode -> nav.metaId
                        is Advertising.NavigationType.Editorial -> nav.id
                        is Advertising.NavigationType.Season -> nav.metaId
                        is Advertising.NavigationType.Genre -> nav.id
                        is Advertising.NavigationType.Meta -> nav.metaId
                        is Advertising.NavigationType.Person -> nav.id
                        is Advertising.NavigationType.Studio -> nav.id
                        else -> 0
                    },
                    parentMetaId = null,
                    title = ad.name,
                    tips = "",
                    description = "",
                    badgeText = ad.badgeText,
                    smallThumbnail = (ad.creatives?.firstOrNull {
                        // Prefer the creative whose display type matches the art type
                        it.displayType == artType
                    } ?: ad.creatives?.firstOrNull()).let { creative ->
                        Thumbnail(creative?.url).small
                    },
                    largeThumbnail = (ad.creatives?.firstOrNull {
                        // Prefer the creative whose display type matches the art type
                        it.displayType == artType
                    } ?: ad.creatives?.firstOrNull()).let { creative ->
                        Thumbnail(creative?.url).large
                    },
                    url = ad.url,
                    type = CommonListItemType.invoke(ad.getNavigationType()),
                    artType = artType,
                    originalType = paletteObject.type,
                    advertisingId = ad.advertisingId
                )
            } ?: return CommonListItem()
        }

        // meta
        operator fun invoke(meta: CommonListMeta, descriptionHiddenFlag: Boolean): CommonListItem {
            // Uses shortName rather than name, and always requests the badge (shouldShow true),
            // since this overload takes no visibility parameter. descriptionHiddenFlag is passed
            // through to isDescriptionVisible.
            return CommonListItem(
                id = meta.metaId,
                parentMetaId = meta.parentMetaId,
                title = meta.shortName,
                tips = TextFormatter.createTips(
                    productionYear = meta.productionYear,
                    episodeCount = meta.episodeCount,
                    duration = meta.duration
                ),
                description = if (meta.header.isNullOrBlank()) meta.description else meta.header,
                badgeText = TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: listOf(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = true
                ),
                smallThumbnail = Thumbnail(meta.thumbnail).small ?: "",
                largeThumbnail = Thumbnail(meta.thumbnail).large ?: "",
                url = "",
                type = CommonListItemType(MetaType.get(meta.schemaId)),
                isDownloadable = meta.isDownloadable ?: false,
                originalType = "meta",
                descriptionHiddenFlag = descriptionHiddenFlag
            )
        }

        // rental
        operator fun invoke(meta: RentalMeta, isBadgeVisible: Boolean): CommonListItem {
            // Same mapping as the Meta overload, except the images come from thumbnailUrl.
            return CommonListItem(
                id = meta.metaId,
                parentMetaId = meta.parentMetaId,
                title = meta.name,
                tips = TextFormatter.createTips(
                    productionYear = meta.productionYear,
                    episodeCount = meta.episodeCount,
                    duration = meta.duration
                ),
                description = if (meta.header.isNullOrBlank()) meta.description else meta.header,
                badgeText = TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: listOf(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = isBadgeVisible
                ),
                smallThumbnail = Thumbnail(meta.thumbnailUrl).small ?: "",
                largeThumbnail = Thumbnail(meta.thumbnailUrl).large ?: "",
                url = "",
                type = CommonListItemType(MetaType.get(meta.schemaId)),
                isDownloadable = meta.isDownloadable ?: false,
                originalType = "meta"
            )
        }

        // favorite
        operator fun invoke(meta: jp.jalmebex.model.userfavorite.Meta, isBadgeVisible: Boolean): CommonListItem {
            // Same mapping as the Meta overload, applied to the favorite meta record.
            return CommonListItem(
                id = meta.metaId,
                parentMetaId = meta.parentMetaId,
                title = meta.name,
                tips = TextFormatter.createTips(
                    productionYear = meta.productionYear,
                    episodeCount = meta.episodeCount,
                    duration = meta.duration
                ),
                description = if (meta.header.isNullOrBlank()) meta.description else meta.header,
                badgeText = TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: listOf(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = isBadgeVisible
                ),
                smallThumbnail = Thumbnail(meta.thumbnail).small ?: "",
                largeThumbnail = Thumbnail(meta.thumbnail).large ?: "",
                url = "",
                type = CommonListItemType(MetaType.get(meta.schemaId)),
                isDownloadable = meta.isDownloadable ?: false,
                originalType = "meta"
            )
        }

        // viewing bookmark
        operator fun invoke(
            bookmark: ViewingBookmarkX,
            isBadgeVisible: Boolean
        ): CommonListItem {
            // bookmarkMeta is required, and the empty item is returned without it. The optional
            // bookmark.meta overrides title, thumbnail and description when present. episodeCount
            // is fixed at 0 in the tips. resumePercent is the raw position, set only when both
            // position and duration are non-null. isDownloadable reads only bookmark.meta, so it
            // is false when that is null.
            return bookmark.bookmarkMeta?.let { bookmarkMeta ->
                CommonListItem(
                    id = bookmarkMeta.metaId,
                    parentMetaId = bookmarkMeta.parentMetaId,
                    title = bookmark.meta?.name ?: bookmarkMeta.name,
                    tips = TextFormatter.createTips(
                        productionYear = bookmarkMeta.productionYear,
                        episodeCount = 0,
                        duration = bookmarkMeta.duration
                    ),
                    description = if (bookmark.meta?.header == null && bookmark.meta?.description == null) {
                        // Reached only when bookmark.meta is null or has both header and
                        // description null.
                        if (bookmarkMeta.header.isNullOrBlank()) bookmarkMeta.description else bookmarkMeta.header
                    } else {
                        // Reached when either field is non-null. For example, header "" with a
                        // null description yields a null description rather than falling back to
                        // bookmarkMeta.
                        if (bookmark.meta?.header.isNullOrBlank()) bookmark.meta?.description else bookmark.meta?.header
                    },
                    badgeText = TextFormatter.resolveBadgeText(
                        text = bookmarkMeta.badgeText,
                        tags = bookmarkMeta.tags ?: listOf(),
                        ticketFlag = bookmarkMeta.ticketFlag ?: false,
                        shouldShow = isBadgeVisible
                    ),
                    smallThumbnail = Thumbnail(bookmark.meta?.thumbnail ?: bookmarkMeta.thumbnail).small ?: "",
                    largeThumbnail = Thumbnail(bookmark.meta?.thumbnail ?: bookmarkMeta.thumbnail).large ?: "",
                    url = "",
                    type = CommonListItemType(MetaType.get(bookmarkMeta.schemaId)),
                    durationMs = bookmarkMeta.duration?.toInt() ?: 0,
                    resumePercent = if (bookmark.position != null && bookmarkMeta.duration != null) bookmark.position else null,
                    isDownloadable = bookmark.meta?.isDownloadable ?: false,
                    originalType = "meta"
                )
            } ?: CommonListItem()
        }

        /**
         * Maps an attribute to a Studio-type row using its logo. The thumbnails stay null-capable,
         * and values being null passes a null URL to Thumbnail.
         */
        operator fun invoke(attribute: Attribute): CommonListItem =
            CommonListItem(
                id = attribute.attributeId,
                parentMetaId = null,
                title = attribute.name,
                tips = "",
                description = "",
                badgeText = "",
                smallThumbnail = Thumbnail(attribute.values?.logoUrl).small,
                largeThumbnail = Thumbnail(attribute.values?.logoUrl).large,
                url = "",
                type = CommonListItemType.Studio
            )
    }
}
