/*
 * Appends one fetched genre page to the palette state. The title and sort order come from the
 * current palette, nextPage stays unchanged, and a null totalCount becomes 0.
 */
package jp.jalmebex.search

import jp.jalmebex.list.CommonListItem
import jp.jalmebex.model.genre.Genre

class GenrePaletteUpdater(private val viewModel: SearchHomeViewModel) {
        suspend operator fun invoke(genre : Genre) {
            viewModel._paletteState.emit(
                viewModel._paletteState.value.copy(
                    title = viewModel._state.value.palette?.header,
                    items = viewModel._paletteState.value.items.toMutableList().apply {
                        // Copies the existing items before appending, so earlier pages are kept;
                        // for example, 20 existing items plus 20 metas gives 40 items.
                        addAll(genre.getGenreMetas().map { CommonListItem(meta = it, descriptionHiddenFlag = true) })
                    },
                    totalCount = genre.totalCount ?: 0,
                    nextPage = viewModel._paletteState.value.nextPage,
                    paletteSortOrder = viewModel._state.value.palette?.values?.period
                ))
        }
    }
