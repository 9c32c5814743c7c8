/*
 * Exposes a Series flow as SavedSeries values, and each collection merges every page into the use
 * case's shared series state.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesSavedFlow(
    private val source: Flow<Series>,
    private val id: Int,
    private val useCase: EpisodeUseCaseImpl
) : Flow<SavedSeries> {
    override suspend fun collect(collector: FlowCollector<SavedSeries>) {
        source.collect(SeriesSavedCollector(collector, id, useCase))
    }
}
