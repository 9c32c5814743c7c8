/*
 * Holds one series entry ready for display, built from either of two metadata types by identical
 * mappings. Both factories turn raw metadata into display values: the tips line and the badge tag
 * come from TextFormatter, and the meta type comes from the schema id.
 */
package jp.jalmebex.android

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.palettes.Meta

data class SeriesItem(
    val id: Int,
    val parentId: Int?,
    val thumbnail: Thumbnail?,
    val title: String?,
    val tips: String?,
    val synopsis: String?,
    val tag: String?,
    val isDownloadable: Boolean,
    val metaType: MetaType
) {
    /**
     * True for a null synopsis as well as an empty or whitespace-only one.
     */
    fun isNullOrBlankDescription() = synopsis.isNullOrBlank()

    companion object {
        // Same field mapping as the Meta factory below; a change here needs the matching change
        // there for both sources to produce equal items.
        operator fun invoke(meta: ProgramMeta) = SeriesItem(
            id = meta.metaId,
            parentId = meta.parentMetaId,
            thumbnail = meta.thumbnail.let(::Thumbnail),
            title = meta.name,
            tips = TextFormatter.createTips(
                productionYear = meta.productionYear,
                episodeCount = meta.episodeCount
            ),
            synopsis = meta.synopsis,
            tag = TextFormatter.resolveBadgeText(
                text = meta.badgeText,
                tags = meta.tags ?: emptyList(),
                ticketFlag = meta.ticketFlag ?: false,
                shouldShow = true
            ),
            isDownloadable = meta.isDownloadable ?: false,
            metaType = meta.schemaId.let(MetaType::get)
        )

        // Missing tags become an empty list and a missing ticket flag or download flag becomes
        // false, so none of these reach TextFormatter or the item as null.
        operator fun invoke(meta: Meta) = SeriesItem(
            id = meta.metaId,
            parentId = meta.parentMetaId,
            thumbnail = meta.thumbnail.let(::Thumbnail),
            title = meta.name,
            tips = TextFormatter.createTips(
                productionYear = meta.productionYear,
                episodeCount = meta.episodeCount
            ),
            synopsis = meta.synopsis,
            tag = TextFormatter.resolveBadgeText(
                text = meta.badgeText,
                tags = meta.tags ?: emptyList(),
                ticketFlag = meta.ticketFlag ?: false,
                shouldShow = true
            ),
            isDownloadable = meta.isDownloadable ?: false,
            metaType = meta.schemaId.let(MetaType::get)
        )
    }
}
