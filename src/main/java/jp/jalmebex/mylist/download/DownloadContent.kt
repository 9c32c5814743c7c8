/*
 * Flattens a DownloadVideo into the row model the download list binds. The model also keeps the
 * source video and a VideoDownloadRequest for the download button. The invoke operator lets
 * callers write DownloadContent(video, checked), and equality over all fields drives the adapter's
 * diffing.
 */
package jp.jalmebex.mylist.download

import java.util.Date
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest

data class DownloadContent(
    val metaId: Int,
    val parentMetaId: Int?,
    val title: String?,
    val thumbnail: String?,
    val term: Long?,
    val downloadVideo: DownloadVideo,
    val downloadRequest: VideoDownloadRequest,
    val description: String?,
    val downloadDate: Date,
    val isChecked: Boolean,
    val durationMs: Int,
    val resumePercent: Int
) {
    /**
     * True for a null, empty or whitespace-only description.
     */
    val isNullOrBlankDescription: Boolean
        get() = description.isNullOrBlank()

    companion object {

        // Title, thumbnail and description are null when episodeDetailMeta is absent, and duration
        // falls back to 0. The request gets the raw thumbnail, while the thumbnail field may hold
        // the small variant.
        operator fun invoke(downloadVideo: DownloadVideo, isChecked: Boolean): DownloadContent = DownloadContent(
            downloadVideo.metaId,
            downloadVideo.parentMeta?.id,
            downloadVideo.episodeDetailMeta?.shortName,
            if (downloadVideo.episodeDetailMeta?.thumbnail != null) {
                with(downloadVideo.episodeDetailMeta!!.thumbnail!!) {
                    // Remote thumbnails use the small variant; local paths are kept as they are
                    if (startsWith("http")) {
                        Thumbnail(this).small
                    } else {
                        this
                    }
                }
            } else {
                // With no episode meta or no thumbnail, the row has no image.
                null
            },
            downloadVideo.term.time,
            downloadVideo,
            VideoDownloadRequest(
                downloadVideo.metaId,
                downloadVideo.episodeDetailMeta?.shortName,
                downloadVideo.episodeDetailMeta?.description,
                downloadVideo.episodeDetailMeta?.thumbnail
            ),
            downloadVideo.episodeDetailMeta?.description,
            downloadVideo.downloadAt,
            isChecked,
            downloadVideo.episodeDetailMeta?.duration?.toInt() ?: 0,
            downloadVideo.resumePoint.toInt()
        )
    }
}
