package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.ParentMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits [meta] if it is not null otherwise gets ParentMeta from the repository.
 */
class ParentMetaEmitter(
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int
) {
    /**
     * A non-null meta is wrapped as a one-item list and emitted once; otherwise repository results
     * are forwarded unchanged.
     */
    suspend operator fun FlowCollector<List<ParentMeta>>.invoke(meta: ParentMeta?) {
        emitAll(
            meta?.let { flowOf(listOf(it)) }
                ?: useCase.metaRepository.getParentMeta(metaId)
        )
    }
}
