/*
 * Wraps a ReviewHistory flow as a flow of scores, and each collect runs the source once through a
 * new MetaReviewScoreCollector.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta_reviews.ReviewHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetaReviewScoreFlow(private val source: Flow<ReviewHistory>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MetaReviewScoreCollector(collector))
    }
}
