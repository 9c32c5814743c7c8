/*
 * Forwards the score of the history's first meta review, or 0 when metaReviews is null or empty.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta_reviews.ReviewHistory
import kotlinx.coroutines.flow.FlowCollector

internal class MetaReviewScoreCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<ReviewHistory> {
    override suspend fun emit(value: ReviewHistory) {
        collector.emit(value.metaReviews?.firstOrNull()?.score ?: 0)
    }
}
