/*
 * Adds a fetched genre page to the palette state and moves nextPage forward by one.
 */
package jp.jalmebex.search

import jp.jalmebex.list.CommonListItem
import jp.jalmebex.model.genre.Genre

internal suspend fun SearchHomeViewModel.collectGenre(genre: Genre) {
    _paletteState.emit(
        _paletteState.value.copy(
            title = _state.value.palette?.header,
            items = _paletteState.value.items.toMutableList().apply {
                val shortFormMetas = genre.getGenreMetas().map {
                    CommonListItem(it, true)
                }
                addAll(shortFormMetas)
            },
            totalCount = if (_paletteState.value.isFirst) genre.totalCount ?: 0 else _paletteState.value.totalCount,
            nextPage = _paletteState.value.nextPage + 1,
            paletteSortOrder = _state.value.palette?.values?.period
        )
    )
}
