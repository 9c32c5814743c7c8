package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.Series

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramUseCaseImplSeriesCollector(
  private val collector: FlowCollector<SavedSeries>,
  private val id: Int,
  private val impl: ProgramUseCaseImpl,
): FlowCollector<Series> {
  // Appends the new page of metas to the previously saved series and remembers the result
  override suspend fun emit(value: Series) {
    // totalCount falls back to the last saved count, then 0, so a page without a count keeps the
    // earlier total.
    val series = SavedSeries(
      id,
      value.totalCount?: impl.series?.totalCount?:0,
      (impl.series?.metas?:listOf()) + (value.metas?: listOf())
    ).also {
      // Saved before emitting so the next page appends to this merged list.
      impl.series = it
    }
    collector.emit(series)
  }
}
