/*
 * Wraps a source flow so each of its values passes through RecommendMetasMapCollector. Every
 * collect creates a new collector, but all of them read and write the same useCase.recommends.
 */
package jp.jalmebex.episodeusecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendMetasMapFlow(private val source: Flow<@JvmSuppressWildcards Any?>,
                            private val refId: String,
                            private val useCase: EpisodeUseCaseImpl) : Flow<@JvmSuppressWildcards SavedRecommend> {
    override suspend fun collect(collector: FlowCollector<SavedRecommend>) {
        source.collect(RecommendMetasMapCollector(collector, refId, useCase))
    }
}
