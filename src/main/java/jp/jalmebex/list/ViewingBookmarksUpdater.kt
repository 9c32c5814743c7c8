package jp.jalmebex.list

import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import timber.log.Timber

internal class ViewingBookmarksUpdater(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val action: SpecialPaletteVerticalViewModel.Action
) {
    suspend operator fun invoke(viewingBookmarks: ViewingBookMarks) {
        Timber.d(viewingBookmarks.toString())
        // Bookmarks replace the items, as the screen always asks for the same page; a null list
        // leaves none. Later emits
        // count as load-more, a null totalCount keeps the old count, and nextPage carries over
        // unchanged.
        viewModel._state.emit(
            viewModel._state.value.copy(
                items = viewingBookmarks.viewingBookmarks.orEmpty()
                    .map {
                        // The cast throws ClassCastException unless the action is
                        // GetViewingBookmark.
                        SpecialPaletteVerticalItem(
                            it,
                            (action as SpecialPaletteVerticalViewModel.Action.GetViewingBookmark).isBadgeVisible
                        ).copy()
                    },
                hasCalledApi = true,
                willAppend = !viewModel._state.value.isFirst,
                totalCount = viewingBookmarks.totalCount ?: viewModel._state.value.totalCount,
                nextPage = viewModel._state.value.nextPage,
                isRefreshing = false
            ))
    }
}
