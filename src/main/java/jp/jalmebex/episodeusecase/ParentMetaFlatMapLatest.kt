/*
 * Turns an incoming number into a stream of parent metadata lists. It asks the download repository
 * for the playable video flow matching metaId and that number, runs each video through
 * ParentMetaEmitter, and forwards every resulting list to the caller's collector.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.ParentMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * データー読み込み
 */
internal class ParentMetaFlatMapLatest(
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<List<ParentMeta>>, value: Any?) {
        // The cast throws ClassCastException when value is null or not a Number.
        val videos: Flow<DownloadVideo?> = useCase.downloadRepository.findPlayableVideo(
            metaId,
            (value as Number).toInt(),
        )
        // When a newer video arrives, transformLatest cancels the running ParentMetaEmitter, so
        // only the latest video keeps emitting.
        val flow = ParentMetaMapper(videos).transformLatest { video ->
            with(ParentMetaEmitter(useCase, metaId)) { invoke(video) }
        }
        // Suspends until the flow finishes or the caller is cancelled.
        collector.emitAll(flow)
    }

}
