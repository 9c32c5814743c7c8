/*
 * Adapts a PlayAuth collector to receive DownloadVideo values, passing on each video's getPlayAuth
 * result, or null for a null video.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.FlowCollector

class AuthMapCollector(
    private val collector: FlowCollector<PlayAuth?>
) : FlowCollector<DownloadVideo?> {
    override suspend fun emit(value: DownloadVideo?) =
        collector.emit(value?.getPlayAuth())
}
