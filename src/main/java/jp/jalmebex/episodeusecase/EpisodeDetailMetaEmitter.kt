package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.EpisodeDetailMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits [meta] if it is not null otherwise gets EpisodeDetailMeta from the repository.
 */
class EpisodeDetailMetaEmitter(
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int
) {
    /**
     * A non-null meta is emitted once and the repository is never queried; otherwise every
     * repository emission is forwarded.
     */
    suspend operator fun FlowCollector<EpisodeDetailMeta>.invoke(meta: EpisodeDetailMeta?) {
        emitAll(
            meta?.let { flowOf(it) }
                ?: useCase.metaRepository.getEpisodeDetailMeta(metaId)
        )
    }
}
