package jp.jalmebex.services.videodownload

import timber.log.Timber

/**
 * プロファイルごとに削除
 */
class RemoveAllForProfile(
    private val profileId: Int,
    private val service: VideoDownloadServiceImpl
) {

    operator fun invoke() {
        Timber.v("<${Thread.currentThread().name}> removeAll $profileId")
        // Every task is cancelled and the list cleared, whatever its profile; only stored data is
        // limited to profileId.
        service.downloadTasks.forEach {
            it.cancel(false)
        }
        service.downloadTasks.clear()

        service.downloadHelper.removeAll(profileId)
    }
}
