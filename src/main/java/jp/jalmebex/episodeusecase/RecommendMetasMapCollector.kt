/*
 * Builds up recommendation pages in order. Each emitted Objects is added to the end of the list
 * kept in useCase.recommends. That stored value is replaced before it is sent downstream.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.palettes.Objects
import kotlinx.coroutines.flow.FlowCollector

class RecommendMetasMapCollector<T>(private val downstream: FlowCollector<SavedRecommend>,
                                    private val refId: String,
                                    private val useCase: EpisodeUseCaseImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val objects = value as Objects
        // The total comes from the page's totalCount, then the stored total, then 0.
        val recommend = SavedRecommend(refId,
            objects.totalCount ?: useCase.recommends?.totalCount ?: 0,
            (useCase.recommends?.objects ?: listOf())
                    + (objects.objects ?: listOf()))
        useCase.recommends = recommend
        downstream.emit(recommend)
    }
}
