/*
 * Turns a FavoriteMeta into the display-ready FavoriteContent that the favorites list shows.
 * TextFormatter builds the tips and badge text, Thumbnail supplies the small image, and MetaType
 * is looked up by schemaId.
 */
package jp.jalmebex.mylist.favorite

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.FavoriteMeta

/**
 * As a data class, equality and copy cover all nine properties, including the derived tips and
 * badge text.
 */
data class FavoriteContent(
    val id: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val type: MetaType,
    val isDownloadable: Boolean
) {

    /**
     * The companion invoke lets callers write FavoriteContent(meta) as if it were a second
     * constructor.
     */
    companion object {

        /**
         * Favorites default a null tags list to empty and null ticketFlag and isDownloadable to
         * false. The badge resolver always gets shouldShow = true.
         */
        operator fun invoke(meta: FavoriteMeta): FavoriteContent {
            // Inside run, right-hand names such as parentMetaId and description resolve to the
            // meta's own properties.
            return meta.run {
                // The thumbnail falls back to an empty string when Thumbnail has no small image,
                // so it is never null here even though the property is nullable.
                FavoriteContent(
                    id = metaId,
                    parentMetaId = parentMetaId,
                    title = name,
                    tips = TextFormatter.createTips(
                        productionYear = productionYear,
                        episodeCount = episodeCount,
                        duration = duration
                    ),
                    description = description,
                    badgeText = TextFormatter.resolveBadgeText(
                        text = badgeText,
                        tags = tags ?: emptyList(),
                        ticketFlag = ticketFlag ?: false,
                        shouldShow = true
                    ),
                    thumbnail = Thumbnail(thumbnail).small ?: "",
                    type = MetaType[schemaId],
                    isDownloadable = isDownloadable ?: false
                )
            }
        }
    }
}
