/*
 * Keeps local download records in step with server-side download session notices and publishes
 * each change as an event. Every write is launched on writeScope, where jobs run one at a time,
 * and then emits an event naming the metaIds changed, removed or the profile cleared. Removals
 * first send a DELETE notice through tokenUseCase when a session is known. On an Error result they
 * mark records DELETED and call the repository with the real-video-only flag. The entitlement and
 * clock checks write records back through the same insertOrUpdate path.
 */
package jp.jalmebex.videodownloadmanager

import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.model.download.DownloadNotify
import jp.jalmebex.model.download.DownloadNotifyError
import jp.jalmebex.model.download.DownloadNotifyEvent
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class VideoDownloadHelperImpl @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val preferenceRepository: PreferenceRepository,
    private val tokenUseCase: TokenUseCase,
) : VideoDownloadHelper {

    /**
     * With no replay or buffer, emit suspends until current collectors take the event and drops it
     * when none are subscribed; because emit runs inside writeScope jobs, a slow collector delays
     * every later write.
     */
    private val _event = MutableSharedFlow<DownloadRepositoryEvent>()
    override val event: SharedFlow<DownloadRepositoryEvent> = _event.asSharedFlow()

    /**
     * A plain Job, not a SupervisorJob: an uncaught exception in one launch cancels this scope,
     * and later launches on it do not run. One write runs at a time, in the order asked, so a
     * later state is never overwritten by an earlier one.
     */
    private val writeScope = CoroutineScope(Job() + Dispatchers.Default.limitedParallelism(1))

    /**
     * Returns at once; the stored row and its Updated event come later, so a caller cannot assume
     * the write is done on return.
     */
    override fun insertOrUpdate(downloadVideo: DownloadVideo) {
        writeScope.launch {
            Timber.v("insertOrUpdate: $downloadVideo")
            downloadRepository.insertOrUpdate(downloadVideo)
            _event.emit(DownloadRepositoryEvent.Updated(listOf(downloadVideo.metaId)))
        }
    }

    /**
     * One Updated event carries every metaId in the batch; an empty list still calls the
     * repository and emits Updated with an empty list.
     */
    override fun insertOrUpdate(downloadVideos: List<DownloadVideo>) {
        writeScope.launch {
            downloadRepository.insertOrUpdate(downloadVideos)
            _event.emit(DownloadRepositoryEvent.Updated(downloadVideos.map { it.metaId }))
        }
    }

    /**
     * The server is notified only when sessionStatusUpdate is true and the video has a session id;
     * every other case deletes locally at once.
     */
    override fun remove(downloadVideo: DownloadVideo, sessionStatusUpdate: Boolean) {
        writeScope.launch {
            val profileId = downloadVideo.profileId
            val metaId = downloadVideo.metaId
            if (sessionStatusUpdate) {
                val sessionId = downloadVideo.downloadSession?.downloadSessionId
                if (sessionId != null) {
                    // first() takes the single result; because updateSessionStatus turns thrown
                    // exceptions into an Error result, a network failure also takes the Error
                    // branch.
                    val result = updateSessionStatus(sessionId, DownloadNotifyEvent.DELETE).first()
                    if (result == DownloadNotifyResult.Success) {
                        Timber.v("セッションステータス更新(DELETE): 成功")
                        deleteVideos(listOf(metaId), profileId)
                    } else if (result is DownloadNotifyResult.Error) {
                        Timber.v("セッションステータス更新(DELETE): 失敗")
                        // ステータスをDELETEDにしてから動画ファイルのみ削除する
                        downloadRepository.insertOrUpdate(downloadVideo.copy(state = VideoDownloadStatus.DELETED))
                        // Updated is emitted before the Removed event from deleteVideos, so
                        // observers see the DELETED state before the removal.
                        _event.emit(DownloadRepositoryEvent.Updated(listOf(metaId)))
                        deleteVideos(listOf(metaId), profileId, true)
                    }
                } else {
                    deleteVideos(listOf(metaId), profileId)
                }
            } else {
                deleteVideos(listOf(metaId), profileId)
            }
        }
    }

    /**
     * Emits Removed for the given ids after the repository call, whatever the flag value.
     */
    private suspend fun deleteVideos(metaIds: List<Int>, profileId: Int, isDeleteRealVideoOnly: Boolean = false) {
        downloadRepository.deleteVideos(metaIds, profileId, isDeleteRealVideoOnly)
        _event.emit(DownloadRepositoryEvent.Removed(metaIds))
    }

    /**
     * Clears a whole profile; the event carries the profileId rather than a list of metaIds.
     */
    private suspend fun deleteAll(profileId: Int) {
        downloadRepository.deleteVideos(profileId)
        _event.emit(DownloadRepositoryEvent.AllRemoved(profileId))
    }

    override fun removeAll() {
        writeScope.launch {
            // The profile is read inside the job, then removeAll(profileId) launches a second job
            // that waits on the same single-lane scope behind anything already queued.
            val profileId = preferenceRepository.getCurrentProfile().first()
            removeAll(profileId)
        }
    }

    override fun removeAll(profileId: Int) {
        writeScope.launch {
            val allVideos = downloadRepository.findVideos(profileId).first()
            // Only the first video's session is checked: an empty profile, or a first video with
            // no session, goes straight to deleteAll with no server notice.
            val userDeviceId = allVideos.firstOrNull()?.downloadSession?.userDeviceId
            if (userDeviceId != null) {
                val result = updateSessionStatusAll(userDeviceId, DownloadNotifyEvent.DELETE).first()
                if (result == DownloadNotifyResult.Success) {
                    Timber.v("セッションステータス更新(DELETE): 成功")
                    deleteAll(profileId)
                } else if (result is DownloadNotifyResult.Error) {
                    Timber.v("セッションステータス更新(DELETE): 失敗")
                    // On failure every video of the profile is marked DELETED in one batch before
                    // the per-id removal with the real-video-only flag.
                    val deletedStatusVideos = allVideos.map {
                        it.copy(state = VideoDownloadStatus.DELETED)
                    }
                    downloadRepository.insertOrUpdate(deletedStatusVideos)
                    _event.emit(DownloadRepositoryEvent.Updated(deletedStatusVideos.map { it.metaId }))
                    deleteVideos(deletedStatusVideos.map { it.metaId }, profileId, true)
                }
            } else {
                deleteAll(profileId)
            }
        }
    }

    /**
     * Unlike the other writes, emits no event, so collectors of event are not told.
     */
    override fun deleteRealVideo(downloadVideo: DownloadVideo) {
        writeScope.launch {
            downloadRepository.deleteVideos(
                listOf(downloadVideo.metaId),
                downloadVideo.profileId,
                true,
            )
        }
    }

    /**
     * Called only from the clock check; it is queued after any writes that check launched before
     * it and emits no event.
     */
    private fun deleteAllRealVideos() {
        writeScope.launch {
            downloadRepository.deleteAllRealVideos()
        }
    }

    /**
     * Returns a cold flow, so nothing is sent until it is collected. The catch builds the error
     * with this downloadSessionId, the same id map later looks up, so a thrown failure maps to
     * Error rather than Success.
     */
    override fun updateSessionStatus(downloadSessionId: Int, event: DownloadNotifyEvent): Flow<DownloadNotifyResult> {
        return tokenUseCase.tokenProcessor { userId, token ->
            downloadRepository.notify(
                userId,
                token,
                downloadSessionId,
                event,
            )
        }.catch {
            val error = DownloadNotifyError(null, it.message, downloadSessionId)
            emit(
                DownloadNotify(null, null, listOf(error))
            )
        }.map { result ->
            result.getError(downloadSessionId)?.let {
                DownloadNotifyResult.Error(it.code)
            } ?: DownloadNotifyResult.Success
        }
    }

    private fun updateSessionStatusAll(userDeviceId: Int, event: DownloadNotifyEvent): Flow<DownloadNotifyResult> {
        return tokenUseCase.tokenProcessor { userId, token ->
            downloadRepository.notifyAll(
                userId,
                token,
                userDeviceId,
                event,
            )
        }.catch {
            // The session id is null here because the notice covers every session of a device
            // rather than one.
            val error = DownloadNotifyError(null, it.message, null)
            emit(
                DownloadNotify(null, null, listOf(error))
            )
        }.map { result ->
            result?.getErrorFirst()?.let {
                DownloadNotifyResult.Error(it.code)
            } ?: DownloadNotifyResult.Success
        }
    }

    /**
     * Returns true only when this call records the first exercise time; the write is queued, so
     * the stored entitlement may not yet show it when this returns.
     */
    override fun exercisedEntitlementIfNeeded(video: DownloadVideo): Boolean {
        val entitlement = video.downloadEntitlement
        return if (entitlement == null) {
            false
        } else if (entitlement.hasPlayableDuration()) {
            if (entitlement.exercisedAt == null) {
                Timber.v("視聴期限あり、まだ権利を行使していない -> 権利を行使する")
                insertOrUpdate(
                    video.copy(
                        downloadEntitlement = entitlement.copy(exercisedAt = System.currentTimeMillis()),
                    ),
                )
                true
            } else {
                Timber.v("視聴期限あり、権利を行使済み")
                false
            }
        } else {
            Timber.v("視聴期限なし")
            false
        }
    }

    // 端末時刻が最終チェック時刻より巻き戻されている場合に、ダウンロード動画を無効化する
    override suspend fun checkDeviceTimeTurnBack() {
        val currentTimeMillis = System.currentTimeMillis()
        // Reading through Number accepts any stored numeric type, such as Int or Long, before
        // widening to Long.
        val lastCheckedDateMillis =
            (preferenceRepository.getValue(PreferenceKey.LAST_CHECKED_DEVICE_TIME) as Number).toLong()
        when {
            // 最終チェック時刻が未保存の場合は、現在時刻を保存する
            lastCheckedDateMillis <= 0 -> {
                Timber.v("時刻検証: 初回更新")
                preferenceRepository.putValue(
                    PreferenceKey.LAST_CHECKED_DEVICE_TIME,
                    currentTimeMillis,
                )
            }
            else -> {
                Timber.v("時刻検証: 現在時刻: ${Date(currentTimeMillis)}, 最終更新時刻: ${Date(lastCheckedDateMillis)}")

                // A positive difference means the device clock is now earlier than the last check.
                // For example, last check 10:00 and now 09:50 gives 600000 ms, under the 1800000
                // ms limit, so only exercised entitlements are invalidated; now 09:00 gives
                // 3600000 ms and invalidates everything.
                val timeDiff = lastCheckedDateMillis - currentTimeMillis
                when {
                    // 端末の時刻が戻っていない場合は、最終チェック時刻を更新して処理を終了する
                    timeDiff <= 0 -> {
                        Timber.v("時刻検証: 巻き戻りなし -> 更新")
                        preferenceRepository.putValue(
                            PreferenceKey.LAST_CHECKED_DEVICE_TIME,
                            currentTimeMillis,
                        )
                    }
                    // 30分未満の巻き戻りは、権利行使済みの視聴期限付き動画のみ無効化する
                    timeDiff < TimeUnit.MINUTES.toMillis(30) -> {
                        // The stored check time is left unchanged in both rollback branches, so
                        // later checks still compare against the highest time seen.
                        Timber.v("時刻検証: 時刻が30分未満の範囲で巻き戻っている")
                        val downloadedVideos = downloadRepository.findAllVideos().first()
                        // Each qualifying video gets its own queued write and its own Updated
                        // event.
                        downloadedVideos.forEach { downloadedVideo ->
                            downloadedVideo.downloadEntitlement?.let { entitlement ->
                                val isExercised =
                                    entitlement.hasPlayableDuration() && entitlement.exercisedAt != null
                                // Videos with no entitlement, with no playable duration, or not
                                // yet exercised keep their state.
                                if (isExercised) {
                                    insertOrUpdate(
                                        downloadedVideo.copy(
                                            state = VideoDownloadStatus.ERROR_LOCAL_INVALID,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        Timber.v("時刻検証: 時刻が30分以上巻き戻っている -> ダウンロード動画を無効にする")
                        val allDownloadedVideos = downloadRepository.findAllVideos().first()
                        val updatedVideos = allDownloadedVideos.map {
                            it.copy(state = VideoDownloadStatus.ERROR_LOCAL_INVALID)
                        }
                        // One batched write is queued first, so the records are marked
                        // ERROR_LOCAL_INVALID before the file deletion queued next runs.
                        insertOrUpdate(updatedVideos)
                        deleteAllRealVideos()
                    }
                }
            }
        }
    }
}
