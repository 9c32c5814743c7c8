/*
 * Builds a download request from an episode id and optional display metadata, taken from either a
 * stored download record or an episode listing item. The two companion invoke operators let
 * callers write VideoDownloadRequest(video) or VideoDownloadRequest(item) just like the
 * constructor.
 */
package jp.jalmebex.videodownloadmanager

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.EpisodeItem

data class VideoDownloadRequest(
    val metaId: Int,
    val episodeTitle: String? = null,
    val episodeDescription: String? = null,
    val episodeThumbnail: String? = null,
    val episodeDuration: Float? = null
) {
    companion object {
        /**
         * If episodeDetailMeta is null, all four metadata fields stay null and only metaId is
         * carried.
         */
        operator fun invoke(video: DownloadVideo): VideoDownloadRequest = VideoDownloadRequest(
            video.metaId,
            video.episodeDetailMeta?.shortName,
            video.episodeDetailMeta?.description,
            video.episodeDetailMeta?.thumbnail,
            video.episodeDetailMeta?.duration
        )

        /**
         * Duration is always set on this path: durationMs goes through toFloat, so 90000 becomes
         * 90000.0. The thumbnail is null when the item has none.
         */
        operator fun invoke(episodeItem: EpisodeItem): VideoDownloadRequest = VideoDownloadRequest(
            episodeItem.id,
            episodeItem.downloadTitle,
            episodeItem.description,
            episodeItem.thumbnail?.originalUrl,
            episodeItem.durationMs.toFloat()
        )
    }
}
