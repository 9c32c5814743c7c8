/*
 * Appends each Series page to the use case's saved series and emits the merged result.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Series
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesSavedCollector(
    private val collector: FlowCollector<SavedSeries>,
    private val id: Int,
    private val useCase: EpisodeUseCaseImpl
) : FlowCollector<Series> {
    override suspend fun emit(value: Series) {
        SavedSeries(
            metaId = id,
            totalCount = value.totalCount ?: useCase.series?.totalCount ?: 0,
            metas = (useCase.series?.metas ?: listOf()) + (value.metas ?: listOf())
        ).apply {
            // The merged value is stored before it is emitted, so the next page builds on it.
            useCase.series = this
            collector.emit(this)
        }
    }
}
