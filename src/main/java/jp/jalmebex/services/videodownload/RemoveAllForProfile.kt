package jp.jalmebex.services.videodownload

import timber.log.Timber

/**
 * プロファイルごとに削除
 */
class RemoveAllForProfile(
    private val profileId: Int,
    private val service: VideoDownloadServiceImpl
) {

    suspend operator fun invoke() {
        Timber.v("<${Thread.currentThread().name}> removeAll $profileId")
        // Only the tasks of profileId are cancelled and removed, as only its stored data is;
        // filter builds a new list, so removing from downloadTasks does not change the one walked.
        service.downloadTasks.filter { profileId == it.profileId }.forEach {
            it.cancel(false)
            service.downloadTasks.remove(it)
            service.emitDownloadTaskEvent()
        }

        service.downloadHelper.removeAll(profileId)
    }
}
