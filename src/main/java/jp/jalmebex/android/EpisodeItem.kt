/*
 * Turns episode metadata or a viewing bookmark into one flat row model for episode lists. Two
 * companion invoke operators let callers write EpisodeItem(meta, ...) or EpisodeItem(bookmark).
 * Both build the title the same way, turn a missing duration or position into 0 and get the tag
 * from TextFormatter.resolveBadgeText. They differ in download state, description and play label.
 */
package jp.jalmebex.android

import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.EpisodeMeta
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX

data class EpisodeItem(
    val id: Int,
    val title: String?,
    val downloadTitle: String?,
    val thumbnail: Thumbnail?,
    val durationMs: Int,
    val playPositionMs: Int,
    val isDownloadable: Boolean = true,
    val downloadState: DownloadState,
    val description: String?,
    val tag: String?,
    val pickUpPlayText: String?,
    val parentMetaId: Int?,
    val episodeNumber: Int?,
    val ratingKey: String?
){

    /**
     * Computed once at construction; the bookmark factory passes an empty description, so this is
     * always true for bookmark rows.
     */
    val isNullOrBlankDescription = description.isNullOrBlank()

    companion object {

        // Builds a row from full metadata: it is downloadable only when the metadata flag is
        // exactly true and isDownloadSupported holds, and without a DownloadVideo the state is
        // Idle.
        operator fun invoke(
            meta: EpisodeMeta,
            playPositionMs: Int? = 0,
            downloadVideo: DownloadVideo?,
            isDownloadSupported: Boolean
        ): EpisodeItem {

            // The pick-up label is the short play text only when schemaId is 5; every other schema
            // gets the play-from-start text.
            return EpisodeItem(
                id = meta.id,
                title =
                if (meta.episodeNumberTitle.isNullOrBlank()) {
                    // With episodeNumberTitle "Ep 3" and shortName "Pilot" the title is "Ep 3
                    // Pilot"; a null or blank number title leaves just the short name.
                    meta.shortName
                } else {
                    "${meta.episodeNumberTitle} ${meta.shortName}"
                },
                downloadTitle = meta.shortName,
                thumbnail = Thumbnail(meta.thumbnail),
                durationMs = meta.duration?.toInt() ?: 0,
                playPositionMs = playPositionMs ?: 0,
                isDownloadable = meta.isDownloadable == true && isDownloadSupported,
                downloadState = downloadVideo?.toDownloadState() ?: DownloadState.Idle,
                description = meta.description,
                tag = TextFormatter.resolveBadgeText(
                  text = meta.badgeText,
                  tags = meta.tags ?: emptyList(),
                  shouldShow = true,
                  ticketFlag = meta.ticketFlag ?: false
                ),
                pickUpPlayText = if(meta.schemaId == 5){
                    "再生する"
                } else {
                    "最初から再生する"
                },
                parentMetaId =  meta.parentMetaId,
                episodeNumber = meta.episodeNumber,
                ratingKey = meta.ratingKey,
            )
        }

        operator fun invoke(
            bookmark: ViewingBookmarkX,
        ): EpisodeItem? {
            // Returns null when the bookmark has no bookmarkMeta; otherwise isDownloadable stays
            // at its default true, the state is always Idle and the label is the resume text.
            return bookmark.bookmarkMeta?.let {
                // parentMetaId and episodeNumber are read from bookmark.meta, not bookmarkMeta, so
                // they are null when that is missing.
                EpisodeItem(
                    id = it.metaId,
                    title =
                    if (it.episodeNumberTitle.isNullOrBlank()) {
                        it.shortName
                    } else {
                        "${it.episodeNumberTitle} ${it.shortName}"
                    },
                    downloadTitle = it.shortName,
                    thumbnail = Thumbnail(it.thumbnail),
                    durationMs = it.duration?.toInt() ?: 0,
                    playPositionMs = bookmark.position ?: 0,
                    downloadState = DownloadState.Idle,
                    description = "",
                    tag =
                    TextFormatter.resolveBadgeText(
                        text = it.badgeText,
                        tags = it.tags ?: emptyList(),
                        shouldShow = true,
                        ticketFlag = it.ticketFlag ?: false,
                    ),
                    pickUpPlayText = "続きから再生する",
                    parentMetaId = bookmark.meta?.parentMetaId,
                    episodeNumber = bookmark.meta?.episodeNumber,
                    ratingKey = it.ratingKey
                )
            }
        }
    }

}
