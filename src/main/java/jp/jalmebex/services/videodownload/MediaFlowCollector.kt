package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.playback.Media

import kotlinx.coroutines.flow.FlowCollector

internal class MediaFlowCollector(
    private val collector: FlowCollector<Media?>,
    private val service: VideoDownloadServiceImpl,
    private val video: DownloadVideo
) : FlowCollector<ByteArray?> {
    // Saves the player tile image locally and points the media's thumbnails at the saved file
    override suspend fun emit(value: ByteArray?) {
        // A null path skips saving and emits the video's current media unchanged.
        val thumb = service.extraDownloader.createPlayerTileImagePath(video)
        val meta = thumb?.let {
            service.extraDownloader.saveImage(value, it)
            // The whole thumbnails list becomes this single path; without media, null is emitted.
            video.media?.copy(thumbnailTileUrls = listOf(thumb)) ?: video.media
        } ?: video.media
        collector.emit(meta)
    }
}
