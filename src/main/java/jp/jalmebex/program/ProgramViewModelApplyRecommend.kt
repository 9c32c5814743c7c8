/*
 * Turns a saved recommendation into the recommends state: it drops objects without meta, wraps the
 * rest as SeriesItem, and copies the palette name and fetched-all flag.
 */
package jp.jalmebex.program

import jp.jalmebex.android.SeriesItem
import jp.jalmebex.programusecase.SavedRecommend

suspend fun ProgramViewModel.applyRecommend(recommend: SavedRecommend) {
    // For example, three objects with one null meta yield two items.
    val seriesItems = recommend.objects.mapNotNull { dataObject ->
        dataObject.meta?.let { SeriesItem(it) }
    }
    _recommendsState.emit(
        _recommendsState.value.copy(
            recommends = seriesItems,
            paletteName = recommend.paletteName,
            hasFetchedAll = recommend.hasFetchedAll,
        )
    )
}
