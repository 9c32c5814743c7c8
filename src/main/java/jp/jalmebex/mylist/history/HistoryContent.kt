/*
 * Turns a viewing-history record into the flat row model for the history list. It fills the tips,
 * badge and small thumbnail through the formatting helpers, and every row starts unchecked.
 */
package jp.jalmebex.mylist.history

import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.history.ViewingHistory

data class HistoryContent(
    val id: Int,
    val parentMetaId: Int?,
    val title: String?,
    val tips: String?,
    val description: String?,
    val badgeText: String?,
    val thumbnail: String?,
    val isChecked: Boolean,
    val durationMs: Int,
    val resumePercent: Int,
    val isDownloadable: Boolean,
) {

    companion object {

        /**
         * Returns null when the history has no meta. Missing tags, ticket flag, duration or
         * downloadable flag fall back to empty, false or 0.
         */
        operator fun invoke(history: ViewingHistory): HistoryContent? = history.meta?.run {
            HistoryContent(
                id = this.metaId,
                parentMetaId = this.parentMetaId,
                title = this.name,
                tips = TextFormatter.createTips(null, null, this.duration),
                description = this.description,
                badgeText = TextFormatter.resolveBadgeText(
                    text = this.badgeText,
                    tags = this.tags ?: emptyList(),
                    ticketFlag = this.ticketFlag ?: false,
                    shouldShow = true
                ),
                thumbnail = Thumbnail(this.thumbnail).small ?: "",
                durationMs = (this.duration)?.toInt() ?: 0,
                resumePercent = if (history.resumePoint != null && this.duration != null) {
                    // This branch runs only when resumePoint and duration are both non-null, so
                    // the stored resume point is used as-is; otherwise the value is 0.
                    history.resumePoint ?: 0
                } else {
                    0
                },
                isChecked = false,
                isDownloadable = this.isDownloadable ?: false,
            )
        }
    }

}
