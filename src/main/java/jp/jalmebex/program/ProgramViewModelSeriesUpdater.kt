/*
 * Turns loaded series data into series list items. It then publishes them, together with the
 * fetched-all flag, as a copy of the view model's current series state.
 */
package jp.jalmebex.program

import jp.jalmebex.android.SeriesItem
import jp.jalmebex.programusecase.SavedSeries

internal class ProgramViewModelSeriesUpdater(
    private val viewModel: ProgramViewModel,
) : suspend (SavedSeries) -> Unit {
    override suspend fun invoke(it: SavedSeries) {
        val items = it.metas.map(SeriesItem.Companion::invoke)
            .filter { item -> item.id != viewModel.state.value.content?.metaId }
        viewModel._seriesState.emit(
            viewModel._seriesState.value.copy(
                series = items,
                hasFetchedAll = it.hasFetchedAll
            )
        )
    }
}
