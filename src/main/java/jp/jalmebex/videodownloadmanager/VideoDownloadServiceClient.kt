/*
 * Declares the activity-side counterpart of the download service. It has the same queue and
 * removal operations as non-suspending calls, plus bind, start and stop tied to a
 * FragmentActivity.
 */
package jp.jalmebex.videodownloadmanager

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.SharedFlow

interface VideoDownloadServiceClient : AppEventReceiver {

    fun enqueue(request: VideoDownloadRequest)
    fun remove(metaIds: List<Int>)
    fun removeAll()
    fun removeAll(profileId: Int)
    fun forceUpdateSessions()

    /**
     * Reuses the service's DownloadTaskEvent type, so collectors handle identical events.
     */
    val event: SharedFlow<VideoDownloadService.DownloadTaskEvent>

    // Lifecycle control
    fun bind(
        activity: FragmentActivity,
        onServiceConnected: (() -> Unit)? = null
    )

    fun start(activity: FragmentActivity)
    fun stop()
}
