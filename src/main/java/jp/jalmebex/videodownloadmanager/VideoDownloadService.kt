/*
 * Declares the download service contract. Enqueue returns at once, while availability checks,
 * removals and session refreshes suspend, and observers follow progress through one shared event
 * flow.
 */
package jp.jalmebex.videodownloadmanager

import jp.jalmebex.android.DownloadVideos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface VideoDownloadService : AppEventReceiver {
    fun enqueue(request: VideoDownloadRequest)
    suspend fun checkAvailability(metaId: Int, metaTitle: String): Flow<VideoDownloadCheckResult>
    suspend fun remove(metaIds: List<Int>)
    suspend fun removeAll()
    suspend fun forceUpdateSessions()
    suspend fun removeAll(profileId: Int)

    /**
     * Events set whole-state snapshots apart from per-episode completion or failure, and each
     * per-episode event names its meta id and episode name.
     */
    sealed class DownloadTaskEvent {
        data class TasksStateChanged(val downloadVideos: DownloadVideos) : DownloadTaskEvent()
        data class TaskCompleted(val metaId: Int, val episodeName: String) : DownloadTaskEvent()
        data class TaskError(val metaId: Int, val episodeName: String) : DownloadTaskEvent()
    }

    val event: SharedFlow<DownloadTaskEvent>
}
