/*
 * Builds the display models for home-screen palette cards from several source models: palette
 * metas, favorite metas, rental metas, viewing bookmarks, advertisements and attributes. Each
 * source has its own companion `invoke` overload, which resolves the title, tips, subtitle,
 * thumbnail and badge text once, so a card reads only the finished values. String settings passed
 * in by the caller steer that resolution: `titleTypeSetting` "hidden" blanks the title and hides
 * the ranking number, and `textArea` chooses between header, description or no subtitle. The two
 * computed properties on the class then read `cardTitleDisplaySetting` to place the title under
 * the thumbnail or on top of it.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.meta.RentalMeta
import jp.jalmebex.model.palettes.Advertising
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX

import timber.log.Timber

/**
 * The default for `shouldShowBadge` reads `badgeText`, so `badgeText` must stay declared before
 * it. The overloads that leave the flag out get true exactly when the resolved badge text is
 * non-empty.
 */
data class HomePaletteObject(
    val id: Int,
    val parentMetaId: Int?,
    val url: String?,
    val title: String?,
    val tips: String?,
    val subtitle: String?,
    val thumbnail: Thumbnail?,
    val badgeText: String?,
    val durationMs: Int = 0,
    val resumePercent: Int? = null,

    /** バッチ対応 */
    val shouldShowBadge: Boolean = !badgeText.isNullOrEmpty(),
    val type: HomePaletteObjectType,
    val cardTitleDisplaySetting: String?,
    val isAdvertising: Boolean = false,
    val isDownloadable: Boolean = false,
    val isRankingNumberVisible: Boolean = false,
    val isShowAll: Boolean = false,
    val isPlayIconVisible: Boolean = false
) {
    /**
     * True only for a non-blank title with a setting of null, "under_card" or "default". Any other
     * value hides the under-card title, including the empty string set by the placeholder
     * overload, "on_card" and "media_only".
     */
    val isUnderThumbnailTitleVisible: Boolean
        get() =
            !title.isNullOrBlank() &&
            (cardTitleDisplaySetting == null ||
                    cardTitleDisplaySetting == "under_card" ||
                    cardTitleDisplaySetting == "default")

    /**
     * `&&` binds tighter than `||`, so the parenthesised part reads as (media_only and
     * EpisodeMeta) or on_card. A non-blank title with "media_only" on a non-episode card is
     * therefore shown in neither position, because the under-card check also rejects "media_only".
     */
    val isOnThumbnailTitleVisible: Boolean
        get() =
            !title.isNullOrBlank() &&
                    (cardTitleDisplaySetting == "media_only" && type == HomePaletteObjectType.EpisodeMeta ||
                            cardTitleDisplaySetting == "on_card")

    companion object {
        // Placeholder card used when a bookmark carries no meta at all. Its arguments are
        // positional, so the eleventh `false` sets `shouldShowBadge` and the empty
        // `cardTitleDisplaySetting` makes both title-visibility properties false.
        operator fun invoke(): HomePaletteObject {
            return HomePaletteObject(
                0,
                0,
                "",
                "",
                "",
                "",
                null,
                "",
                0,
                null,
                false,
                HomePaletteObjectType.None,
                "",
                false,
                false
            )
        }

        // Converts a palette meta. The `name`, `header` and `description` arguments override the
        // meta's own values when non-null. `shouldShowBadge` is passed only to `resolveBadgeText`,
        // and the stored flag falls back to the class default computed from the resolved text.
        operator fun invoke(
            meta: Meta,
            artType: String?,
            artKind: String?,
            shouldShowBadge: Boolean,
            titleTypeSetting: String?,
            cardTitleDisplaySetting: String?,
            isTipsVisible: Boolean,
            textArea: String?,
            name: String?,
            header: String?,
            description: String?,
            isPlayIconVisible: Boolean
        ): HomePaletteObject {
            // The `else` branch of the title expression spans the whole `name ?: meta.shortName`.
            // Both "full_name" and "hidden" therefore give "", while any other setting uses the
            // override name or falls back to the short name. Only "hidden" clears
            // `isRankingNumberVisible`, so "full_name" blanks the title but keeps the ranking
            // number.
            return HomePaletteObject(
                meta.metaId,
                meta.parentMetaId,
                "",
                if (titleTypeSetting == "full_name" || titleTypeSetting == "hidden") "" else name
                    ?: meta.shortName,
                if (isTipsVisible) TextFormatter.createTips(
                    meta.productionYear,
                    meta.episodeCount,
                    meta.duration
                ) else "",
                if (textArea == "header") {
                    // Any `textArea` other than "header" or "description", null included, leaves
                    // the subtitle empty.
                    header ?: meta.header
                } else if (textArea == "description") {
                    description ?: meta.description
                } else "",
                HomeMetaConverter.getThumbnail(meta, artType, artKind),
                TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: emptyList(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = shouldShowBadge
                ),
                (meta.duration ?: 0).toInt(),
                type = HomePaletteObjectType(MetaType[meta.schemaId]),
                cardTitleDisplaySetting = cardTitleDisplaySetting,
                isDownloadable = meta.isDownloadable ?: false,
                isRankingNumberVisible = titleTypeSetting != "hidden",
                isPlayIconVisible = isPlayIconVisible
            )
        }

        // Same mapping as the palette overload, but with no overrides for name, header or
        // description. Only "hidden" blanks the title here, so "full_name" still shows the short
        // name, and the play icon keeps its default of false.
        operator fun invoke(
            meta: jp.jalmebex.model.userfavorite.Meta,
            artType: String?,
            artKind: String?,
            shouldShowBadge: Boolean,
            titleTypeSetting: String?,
            cardTitleDisplaySetting: String?,
            isTipsVisible: Boolean,
            textArea: String?,
        ): HomePaletteObject {
            return HomePaletteObject(
                meta.metaId,
                meta.parentMetaId,
                "",
                if (titleTypeSetting == "hidden") "" else meta.shortName,
                if (isTipsVisible) TextFormatter.createTips(
                    meta.productionYear,
                    meta.episodeCount,
                    meta.duration
                ) else "",
                if (textArea == "header") {
                    meta.header
                } else if (textArea == "description") {
                    meta.description
                } else "",
                HomeMetaConverter.getThumbnail(meta, artType, artKind),
                TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: emptyList(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = shouldShowBadge
                ),
                (meta.duration ?: 0).toInt(),
                type = HomePaletteObjectType(MetaType[meta.schemaId]),
                cardTitleDisplaySetting = cardTitleDisplaySetting,
                isDownloadable = meta.isDownloadable ?: false,
                isRankingNumberVisible = titleTypeSetting != "hidden"
            )
        }

        // Rental metas are mapped the same way as favorites.
        operator fun invoke(
            meta: RentalMeta,
            artType: String?,
            artKind: String?,
            shouldShowBadge: Boolean,
            titleTypeSetting: String?,
            cardTitleDisplaySetting: String?,
            isTipsVisible: Boolean,
            textArea: String?,
        ): HomePaletteObject {
            // `metaId` fills both `id` and `parentMetaId`.
            return HomePaletteObject(
                meta.metaId,
                meta.metaId,
                "",
                if (titleTypeSetting == "hidden") "" else meta.shortName,
                if (isTipsVisible) TextFormatter.createTips(
                    meta.productionYear,
                    meta.episodeCount,
                    meta.duration
                ) else "",
                if (textArea == "header") {
                    meta.header
                } else if (textArea == "description") {
                    meta.description
                } else "",
                HomeMetaConverter.getThumbnail(meta, artType, artKind),
                TextFormatter.resolveBadgeText(
                    text = meta.badgeText,
                    tags = meta.tags ?: emptyList(),
                    ticketFlag = meta.ticketFlag ?: false,
                    shouldShow = shouldShowBadge
                ),
                (meta.duration ?: 0).toInt(),
                type = HomePaletteObjectType(MetaType[meta.schemaId]),
                cardTitleDisplaySetting = cardTitleDisplaySetting,
                isDownloadable = meta.isDownloadable ?: false,
                isRankingNumberVisible = titleTypeSetting != "hidden"
            )
        }

        // Prefers the bookmark's light `bookmarkMeta` for ids, tips, badge, duration and type. The
        // full `bookmark.meta`, when present, takes precedence for the title, header, description,
        // thumbnail and download flag.
        operator fun invoke(
            bookmark: ViewingBookmarkX,
            artType: String?,
            shouldShowBadge: Boolean,
            titleTypeSetting: String?,
            cardTitleDisplaySetting: String?,
            isTipsVisible: Boolean,
            textArea: String?,
            isPlayIconVisible: Boolean
        ): HomePaletteObject {
            // Read once into a local, so the null check below smart-casts it for the whole branch.
            val simpleMeta = bookmark.bookmarkMeta
            return if (simpleMeta != null) {
                HomePaletteObject(
                    simpleMeta.metaId,
                    simpleMeta.parentMetaId,
                    "",
                    when (titleTypeSetting) {
                        "hidden" -> ""
                        "short_name" -> {
                            // With "short_name" the fallback is the light meta's short name; with
                            // any other non-hidden setting it is its full `name`. The full meta's
                            // short name wins in both cases.
                            bookmark.meta?.shortName ?: simpleMeta.shortName
                        }

                        else -> {
                            bookmark.meta?.shortName ?: simpleMeta.name
                        }
                    },
                    if (isTipsVisible) TextFormatter.createTips(
                        simpleMeta.productionYear,
                        null,
                        simpleMeta.duration
                    ) else "",
                    when (textArea) {
                        "header" -> {
                            bookmark.meta?.header ?: simpleMeta.header
                        }

                        "description" -> {
                            bookmark.meta?.description ?: simpleMeta.description
                        }

                        else -> ""
                    },
                    bookmark.meta?.let { HomeMetaConverter.getThumbnail(it, artType, null) }
                        ?: HomeMetaConverter.getThumbnail(meta = simpleMeta, artType = artType),
                    TextFormatter.resolveBadgeText(
                        text = simpleMeta.badgeText,
                        tags = simpleMeta.tags ?: emptyList(),
                        ticketFlag = simpleMeta.ticketFlag ?: false,
                        shouldShow = shouldShowBadge
                    ),
                    (simpleMeta.duration ?: 0).toInt(),
                    resumePercent = if (bookmark.position != null && simpleMeta.duration != null) {
                        // `position` is passed through unchanged, and only when the light meta
                        // also has a duration. If either value is null, no resume progress is set.
                        bookmark.position
                    } else {
                        null
                    },
                    type = HomePaletteObjectType(MetaType[simpleMeta.schemaId]),
                    cardTitleDisplaySetting = cardTitleDisplaySetting,
                    isDownloadable = bookmark.meta?.isDownloadable ?: false,
                    isRankingNumberVisible = titleTypeSetting != "hidden",
                    isPlayIconVisible = isPlayIconVisible
                )
            } else {
                // With no light meta, this delegates to the palette-meta overload. Inside `run`,
                // `name`, `header` and `description` resolve to the meta's own properties, so they
                // override nothing. `artKind` is null here, and when `bookmark.meta` is also null
                // the empty placeholder is returned.
                bookmark.meta?.run {
                    HomePaletteObject(
                        this,
                        artType,
                        null,
                        shouldShowBadge,
                        titleTypeSetting,
                        cardTitleDisplaySetting,
                        isTipsVisible,
                        textArea,
                        name,
                        header,
                        description,
                        isPlayIconVisible
                    )
                } ?: HomePaletteObject()
            }
        }

        // Turns an advertisement into a card with `isAdvertising` set, an empty tips line and no
        // duration, resume progress or download flag.
        operator fun invoke(
            advertising: Advertising,
            cardTitleDisplaySetting: String?,
            titleTypeSetting: String?,
            artType: String?
        ): HomePaletteObject {
            val navigationType = advertising.getNavigationType()
            // The card id follows the navigation target. Season, episode and meta targets give
            // their `metaId`; genre, person, studio and editorial targets give their `id`; any
            // other target gives the advertisement's own id, or 0 when that is null.
            val targetMetaId: Int = when (navigationType) {
                is Advertising.NavigationType.Season -> {
                    navigationType.metaId
                }

                is Advertising.NavigationType.Episode -> {
                    navigationType.metaId
                }

                is Advertising.NavigationType.Meta -> {
                    navigationType.metaId
                }

                is Advertising.NavigationType.Genre -> {
                    navigationType.id
                }

                is Advertising.NavigationType.Person -> {
                    navigationType.id
                }

                is Advertising.NavigationType.Studio -> {
                    navigationType.id
                }

                is Advertising.NavigationType.Editorial -> {
                    navigationType.id
                }

                else -> {
                    advertising.id ?: 0
                }
            }
            // Picks the first creative whose `displayType` equals `artType`, otherwise the first
            // creative, otherwise null. For example, with creatives [banner, square], artType
            // "square" selects square and artType "poster" selects banner. A null creative leaves
            // the thumbnail URL null.
            val targetCreative =
                advertising.creatives?.firstOrNull { it.displayType == artType }
                    ?: advertising.creatives?.firstOrNull()
            Timber.v("artType=$artType, targetCreative.displayType=${targetCreative?.displayType}")
            return HomePaletteObject(
                id = targetMetaId,
                parentMetaId = null,
                url = advertising.url,
                title = if (titleTypeSetting == "hidden") "" else advertising.name,
                tips = "",
                subtitle = null,
                thumbnail = Thumbnail(url = targetCreative?.url),
                badgeText = advertising.badgeText,
                durationMs = 0,
                resumePercent = null,
                type = HomePaletteObjectType(navigationType),
                cardTitleDisplaySetting = cardTitleDisplaySetting,
                isAdvertising = true,
                isDownloadable = false,
                isRankingNumberVisible = titleTypeSetting != "hidden",
                isShowAll = false,
                isPlayIconVisible = false
            )
        }

        // Attribute cards hide their title on `textArea` "hidden" rather than on a title setting,
        // and they never show a badge, ranking number or play icon.
        operator fun invoke(
            attribute: Attribute,
            cardTitleDisplaySetting: String?,
            textArea: String?
        ): HomePaletteObject {
            return HomePaletteObject(
                id = attribute.attributeId,
                parentMetaId = attribute.parentId,
                url = "",
                title = if (textArea == "hidden") "" else attribute.name,
                tips = "",
                subtitle = "",
                thumbnail = Thumbnail(url = attribute.values?.logoUrl),
                badgeText = "",
                durationMs = 0,
                resumePercent = null,
                shouldShowBadge = false,
                type = if (attribute.type == GenreType.STUDIO.value) {
                    // Only attributes whose type equals the studio genre value get the Studio card
                    // type; every other attribute gets None.
                    HomePaletteObjectType.Studio
                } else {
                    HomePaletteObjectType.None
                },
                cardTitleDisplaySetting = cardTitleDisplaySetting,
                isAdvertising = false,
                isDownloadable = false,
                isRankingNumberVisible = false,
                isShowAll = false,
                isPlayIconVisible = false
            )
        }

    }
}
