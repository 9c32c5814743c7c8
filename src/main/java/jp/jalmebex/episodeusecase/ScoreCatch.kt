/*
 * On a score-loading error, emits ReviewHistory with an empty list and 0, and drops the exception.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta_reviews.ReviewHistory
import kotlinx.coroutines.flow.FlowCollector

/** スコア読み込み失敗 */
internal class ScoreCatch {
    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards ReviewHistory>, e: Throwable) {
        collector.emit(ReviewHistory(listOf(), 0))
    }
}
