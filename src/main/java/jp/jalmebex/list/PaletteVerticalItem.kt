/*
 * Holds one row of a vertical palette list and builds it from a palette Object. The first invoke
 * copies identity fields from the object's meta and formats tips and badge text through
 * TextFormatter. It also picks an artwork URL and maps schemaId to a list item type. When meta is
 * null, it returns the blank item from the no-argument invoke instead.
 */
package jp.jalmebex.list

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.palettes.Object

data class PaletteVerticalItem(
    val id: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val url: String?,
    val type: CommonListItemType,
    val artType: String? = null,
    val isFavorite: Boolean = false,
    val isDownloadable: Boolean = false,
    val originalType: String? = null
) {
    companion object {
        /**
         * invoke operators on the companion let callers write PaletteVerticalItem(obj, ...) as if
         * calling a constructor.
         */
        operator fun invoke(
                paletteObject: Object, isBadgeVisible: Boolean, artType: String, isFavorite: Boolean
        ): PaletteVerticalItem {
            val metaId: Int
            val parentMetaId: Int?
            val title: String?
            val tips: String?
            val badgeText: String?
            val thumbnail: String?
            val type: CommonListItemType
            val originalType: String?
            val isDownloadable: Boolean
            val meta = paletteObject.meta
            if (meta != null) {
                metaId = meta.metaId
                parentMetaId = meta.parentMetaId
                title = meta.name
                tips = TextFormatter.createTips(meta.productionYear, meta.episodeCount, meta.duration)
                badgeText = TextFormatter.resolveBadgeText(
                    meta.badgeText,
                    meta.tags.orEmpty(),
                    meta.ticketFlag ?: false,
                    isBadgeVisible
                )
                thumbnail = Thumbnail(
                    if (meta.tallArtwork.isNullOrEmpty()) meta.thumbnail else meta.tallArtwork
                ).large
                // schemaId goes through MetaType's get operator, and the result is wrapped in
                // CommonListItemType.
                type = CommonListItemType(MetaType[meta.schemaId])
                originalType = paletteObject.type
                isDownloadable = meta.isDownloadable ?: false
            } else {
                return invoke()
            }
            // url is always "" on this path, whatever the object holds.
            return PaletteVerticalItem(
                metaId, parentMetaId, title, tips, badgeText, thumbnail, "", type, artType, isFavorite, isDownloadable, originalType
            )
        }

        /**
         * Placeholder row with id 0, type None, empty strings and a null parentMetaId. artType and
         * originalType keep their null defaults.
         */
        operator fun invoke(): PaletteVerticalItem =
            PaletteVerticalItem(
                0, null, "", "", "", "", "", CommonListItemType.None, isFavorite = false, isDownloadable = false
            )
    }
}
