/*
 * Builds a display-ready row model for a rented title out of a RentalMeta and an optional
 * UserEntitlement. The companion invoke lets callers write RentalContent(meta, entitlement) as if
 * calling a constructor. Nullable flags and tags get defaults, the thumbnail is reduced to its
 * small URL or an empty string, and isChecked always starts false.
 */
package jp.jalmebex.mylist.rental

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.formatString
import jp.jalmebex.model.entitlement.UserEntitlement
import jp.jalmebex.model.meta.RentalMeta

data class RentalContent(
    val id: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val type: MetaType,
    val isChecked: Boolean,
    val isDownloadable: Boolean,
) {
    companion object {
        operator fun invoke(
            meta: RentalMeta,
            entitlement: UserEntitlement?,
        ): RentalContent {
            return RentalContent(
                // Episodes keep their own id; other types use the lead season when there is one
                id = if (MetaType[meta.schemaId] == MetaType.Episode) {
                    meta.metaId
                } else {
                    meta.leadSeasonId ?: meta.metaId
                },
                parentMetaId = meta.parentMetaId,
                title = meta.name,
                tips = createTips(entitlement),
                description = meta.description,
                badgeText = TextFormatter.resolveBadgeTextForRental(
                    meta.badgeText,
                    meta.tags ?: emptyList(),
                    meta.ticketFlag ?: false,
                    true
                ),
                thumbnail = Thumbnail(meta.thumbnailUrl).small ?: "",
                type = MetaType[meta.schemaId],
                isChecked = false,
                isDownloadable = meta.isDownloadable ?: false
            )
        }

        /**
         * Returns an empty string unless the entitlement, its start and its end are all present.
         * Any null field therefore hides the tips instead of showing a half-open range. Otherwise
         * both dates are reformatted from YYYYMMDDHHMMSS to ENTITLEMENT_AT and joined after a
         * label with a wave dash.
         */
        private fun createTips(entitlement: UserEntitlement?): String {
            if (entitlement == null) return ""

            // Here the elvis return exits createTips itself, not only the let block.
            val beginString = entitlement.startAt?.let {
                it.formatString(DateFormat.YYYYMMDDHHMMSS, DateFormat.ENTITLEMENT_AT)
            } ?: return ""

            val endString = entitlement.endAt?.let {
                it.formatString(DateFormat.YYYYMMDDHHMMSS, DateFormat.ENTITLEMENT_AT)
            } ?: return ""

            return "視聴期限 : ${beginString}～${endString}"
        }
    }
}
