/*
 * Enqueues one download request per legacy video, in list order; an empty list enqueues nothing.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest

internal class EnqueueLegacyVideos(private val service: VideoDownloadServiceImpl): suspend (List<DownloadVideo>) -> Unit {
    override suspend fun invoke(legacyVideos: List<DownloadVideo>) {
        legacyVideos.forEach { video ->
            service.enqueue(VideoDownloadRequest(video))
        }
    }
}
