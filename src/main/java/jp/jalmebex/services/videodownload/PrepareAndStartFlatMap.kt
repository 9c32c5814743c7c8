/*
 * Turns prepared data into the task's download flow and re-emits every item of that flow into the
 * collector.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PrepareAndStartFlatMap(private val task: VideoDownloadTask) {
    suspend fun invoke(collector: FlowCollector<DownloadVideo>, value: Any?) {
        // Non-PrepareData input throws ClassCastException.
        val data = (value as VideoDownloadTask.PrepareData)
        val flow = task.download(data)
        collector.emitAll(flow)
    }
}
