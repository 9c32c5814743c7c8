/*
 * Declares the operations for managing downloaded videos. These cover an event stream, the
 * entitlement and session-status updates, storing records, and removing them for one video, for
 * one profile or all at once.
 */
package jp.jalmebex.videodownloadmanager

import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.download.DownloadNotifyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface VideoDownloadHelper {

    val event: SharedFlow<DownloadRepositoryEvent>

    suspend fun checkDeviceTimeTurnBack()

    fun exercisedEntitlementIfNeeded(video: DownloadVideo): Boolean

    fun updateSessionStatus(
        downloadSessionId: Int,
        event: DownloadNotifyEvent
    ): Flow<DownloadNotifyResult>

    fun insertOrUpdate(downloadVideos: List<DownloadVideo>)

    fun insertOrUpdate(downloadVideo: DownloadVideo)

    fun deleteRealVideo(downloadVideo: DownloadVideo)

    /**
     * sessionStatusUpdate defaults to true, so callers must opt out explicitly; the interface's
     * default applies to every implementation.
     */
    fun remove(
        downloadVideo: DownloadVideo,
        sessionStatusUpdate: Boolean = true
    )

    fun removeAll()

    fun removeAll(profileId: Int)
}
