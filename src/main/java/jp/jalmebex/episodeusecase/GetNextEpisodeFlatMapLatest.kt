package jp.jalmebex.episodeusecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GetNextEpisodeFlatMapLatest(private val useCase: EpisodeUseCaseImpl, private val metaId: Int) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, o: Any?) {
        val i = (o as Number).toInt()
        val flow = useCase.downloadRepository.findNextPlayableVideo(
            metaId, i
        )
            .transformLatest(NextEpisodeTransform(useCase, metaId))
        collector.emitAll(flow)
    }

}
