/*
 * Maps each integer value to the download repository's playable-video lookup for the fixed metaId,
 * forwarding every emitted DownloadVideo, which may be null, until that flow completes.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.android.DownloadVideo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FindPlayableVideoFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val metaId: Int,
) : suspend (FlowCollector<DownloadVideo?>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<DownloadVideo?>,
        value: Int,
    ) {
        useCase.downloadRepository.findPlayableVideo(metaId, value).let {
            collector.emitAll(it)
        }
    }
}
