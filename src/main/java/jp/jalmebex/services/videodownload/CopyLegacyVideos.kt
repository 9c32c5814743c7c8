/*
 * Copies legacy downloads into the current store after updating their image file paths, then
 * records that the copy is complete.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import timber.log.Timber

internal class CopyLegacyVideos(private val service: VideoDownloadServiceImpl) : suspend (List<DownloadVideo>?) -> Unit {
    override suspend fun invoke(legacyVideos: List<DownloadVideo>?) {
        Timber.v("legacyVideos: $legacyVideos")

        // Null or empty input writes nothing and leaves the completion flag unset.
        if (legacyVideos?.isNotEmpty() == true) {
            val videos = service.updateImageFilePath(legacyVideos)
            service.downloadHelper.insertOrUpdate(videos)
            // This runs only after the insert returns, so if the insert throws, the flag stays
            // unset.
            service.preferenceRepository.putCopyCompletedLegacyVideos(true)
        }
    }
}
