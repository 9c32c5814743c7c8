/*
 * Casts each emitted value to DownloadVideo and passes it to the task's download-state handler.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo

import kotlinx.coroutines.flow.FlowCollector

class PrepareAndStartCollector<T>(private val task: VideoDownloadTask) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value type throws ClassCastException.
        val video = (value as DownloadVideo)
        task.onDownloadStateChanged(video)
    }
}
