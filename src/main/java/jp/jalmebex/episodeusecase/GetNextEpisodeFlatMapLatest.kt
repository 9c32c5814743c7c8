/*
 * Maps an upstream Number to the repository's next playable video for one meta id and expands each
 * value into NextEpisodeMeta lists via NextEpisodeMetaEmitter, forwarding everything.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.NextEpisodeMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GetNextEpisodeFlatMapLatest(private val useCase: EpisodeUseCaseImpl, private val metaId: Int) {
    suspend operator fun invoke(collector: FlowCollector<List<NextEpisodeMeta>>, o: Any?) {
        val i = (o as Number).toInt()
        val flow = useCase.downloadRepository.findNextPlayableVideo(
            metaId, i
        )
            .transformLatest { with(NextEpisodeMetaEmitter(useCase, metaId)) { invoke(it) } }
        collector.emitAll(flow)
    }

}
