/*
 * Removes the given meta ids' downloads for the current profile. Matching tasks are cancelled and
 * dropped first, then each stored video found for those ids is removed through the helper.
 */
package jp.jalmebex.services.videodownload

import kotlinx.coroutines.flow.first
import timber.log.Timber

class RemoveByMetaIds(
    private val metaIds: List<Int>,
    private val service: VideoDownloadServiceImpl
) {

    suspend operator fun invoke() {
        Timber.v("<${Thread.currentThread().name}> remove $metaIds")

        // first() reads one current profile id, so the task step and the stored video step act on
        // the same profile.
        val profileId = service.preferenceRepository.getCurrentProfile().first()

        service.downloadTasks
            .filter { metaIds.contains(it.metaId) && profileId == it.profileId }
            .forEach {
                it.cancel(false)
                service.downloadTasks.remove(it)
                service.emitDownloadTaskEvent()
            }

        service.downloadRepository
            .findVideos(
                metaIds,
                profileId
            )
            .first()
            .forEach {
                service.downloadHelper.remove(it)
            }
    }
}
