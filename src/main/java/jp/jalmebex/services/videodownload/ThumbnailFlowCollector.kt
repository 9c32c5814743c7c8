/*
 * Turns each downloaded image into episode meta for one video, emitting exactly one meta value
 * downstream for each upstream array.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta

import kotlinx.coroutines.flow.FlowCollector

internal class ThumbnailFlowCollector(
    private val collector: FlowCollector<EpisodeDetailMeta?>,
    private val service: VideoDownloadServiceImpl,
    private val video: DownloadVideo
) : FlowCollector<ByteArray?> {
    // Saves the image locally and points the episode meta's thumbnail at the saved file
    override suspend fun emit(value: ByteArray?) {
        val thumb = service.extraDownloader.createEpisodeThumbnailPath(video)
        // When no thumbnail path is created, the image is not saved and the video's current meta,
        // possibly null, passes through unchanged.
        val meta = thumb?.let {
            service.extraDownloader.saveImage(value, it)
            video.episodeDetailMeta?.copy(thumbnail = it) ?: video.episodeDetailMeta
        } ?: video.episodeDetailMeta
        collector.emit(meta)
    }
}
