/*
 * Replaces a series-loading error with a Series built from 0 and an empty list.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Series
import kotlinx.coroutines.flow.FlowCollector

/** シリーズ読み込み失敗 */
internal class SeriesCatch {
    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards Series>, e: Throwable) {
        collector.emit(Series(0, listOf()))
    }
}
