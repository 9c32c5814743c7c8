/*
 * Runs the service's download session sync as a suspending call.
 */
package jp.jalmebex.services.videodownload

class SyncDownloadSessionsTask(
    private val service: VideoDownloadServiceImpl
) {

    suspend operator fun invoke() {
        service.syncDownloadSessions()
    }
}
