/*
 * Maps each integer value to the download repository's media-source lookup for the fixed metaId,
 * forwarding every emitted list, which may be null, until that lookup flow completes.
 */
package jp.jalmebex.videoplayerusecase

import jp.melrovio.streaksplayer.model.STRSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FindMediaSourcesFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val metaId: Int,
) : suspend (FlowCollector<List<STRSource>?>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<STRSource>?>,
        value: Int,
    ) {
        useCase.downloadRepository.findMediaSources(metaId, value).let {
            collector.emitAll(it)
        }
    }
}
