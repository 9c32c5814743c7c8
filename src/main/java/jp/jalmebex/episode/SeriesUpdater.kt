/*
 * Maps loaded series metas to SeriesItems and leaves out the viewed content and its own series. It
 * then emits the result with the hasFetchedAll flag.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.SeriesItem
import jp.jalmebex.episodeusecase.SavedSeries

class SeriesUpdater(val viewModel: EpisodeViewModel) : suspend (SavedSeries) -> Unit {
    override suspend fun invoke(p1: SavedSeries) {
        val items = p1.metas
            .map { SeriesItem(it) }
            // 見ている作品は除く
            .filter { it.id != viewModel.state.value.content?.metaId }
            // 所属シリーズも除く
            .filter { it.id != viewModel.state.value.content?.seriesId }

        // copy keeps every other field of the current series state unchanged.
        viewModel._seriesState.emit(
            viewModel.seriesState.value.copy(
                series = items,
                hasFetchedAll = p1.hasFetchedAll
            )
        )
    }
}
