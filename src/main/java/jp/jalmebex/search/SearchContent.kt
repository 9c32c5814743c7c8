/*
 * Builds the flat, display-ready SearchContent record that the favorite lists bind, from either a
 * SearchMeta or a palette object's meta. Three invoke overloads act as constructors. Null tags,
 * ticket flags and downloadable flags are defaulted to empty or false before TextFormatter and
 * Thumbnail run. A palette object with no meta falls back to an empty placeholder.
 */
package jp.jalmebex.search

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.SearchMeta
import jp.jalmebex.model.palettes.Object as PaletteObject

data class SearchContent(
    val metaId: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val metaType: MetaType,
    val isDownloadable: Boolean
) {
    companion object {
        /**
         * Title comes from name, tips are built from year, episode count and duration, and only
         * the small thumbnail variant is kept.
         */
        operator fun invoke(meta: SearchMeta) = SearchContent(
            meta.metaId,
            meta.parentMetaId,
            meta.name,
            TextFormatter.createTips(meta.productionYear, meta.episodeCount, meta.duration),
            meta.synopsis,
            TextFormatter.resolveBadgeText(
                meta.badgeText,
                meta.tags ?: emptyList(),
                meta.ticketFlag ?: false,
                true
            ),
            Thumbnail(meta.thumbnail).small,
            MetaType.get(meta.schemaId),
            meta.isDownloadable ?: false
        )

        /**
         * Uses the same field mapping as the SearchMeta overload, read from obj.meta; when
         * obj.meta is null the whole call yields the placeholder from invoke().
         */
        operator fun invoke(obj: PaletteObject) = obj.meta?.run {
            SearchContent(
                metaId,
                parentMetaId,
                name,
                TextFormatter.createTips(productionYear, episodeCount, duration),
                synopsis,
                TextFormatter.resolveBadgeText(badgeText, tags ?: emptyList(), ticketFlag ?: false, true),
                Thumbnail(thumbnail).small,
                MetaType.get(schemaId),
                obj.meta?.isDownloadable ?: false
            )
        } ?: invoke()

        /**
         * Placeholder record: metaId 0, empty strings, MetaType.None and not downloadable.
         */
        operator fun invoke() = SearchContent(
            0,
            null,
            "",
            "",
            "",
            "",
            "",
            MetaType.None,
            false
        )
    }
}
