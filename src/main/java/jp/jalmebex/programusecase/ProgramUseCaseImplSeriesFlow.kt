/*
 * Wraps a Series flow so ProgramUseCaseImplSeriesCollector appends each page's metas to
 * impl.series, stores the merged result there and emits it as SavedSeries.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.Series

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramUseCaseImplSeriesFlow(
  private val flow: Flow<Series>,
  private val id: Int,
  private val impl: ProgramUseCaseImpl,
): Flow<SavedSeries> {
  override suspend fun collect(collector: FlowCollector<SavedSeries>) {
    flow.collect(ProgramUseCaseImplSeriesCollector(collector, id, impl))
  }
}
