/*
 * Maps an upstream Number to the playable download video flow for one meta id, wraps it in
 * EpisodeDetailMetaMapper, and expands each nullable result into EpisodeDetailMeta values via
 * EpisodeDetailMetaEmitter, forwarding all of them.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GetEpisodeDetailMetaFlatMapLatest(val useCase: EpisodeUseCaseImpl, private val metaId: Int) {
    suspend operator fun invoke(collector: FlowCollector<EpisodeDetailMeta>, o: Any?) {
        val i = (o as Number).toInt()
        val flow: Flow<DownloadVideo?> = useCase.downloadRepository.findPlayableVideo(metaId, i)
        val source = EpisodeDetailMetaMapper(flow)
        val transform = EpisodeDetailMetaEmitter(useCase, metaId)
        // transformLatest cancels the emitter's work for one value as soon as a newer value
        // arrives.
        val transformed = source.transformLatest<EpisodeDetailMeta?, EpisodeDetailMeta> { with(transform) { invoke(it) } }
        collector.emitAll(transformed)
    }

}
