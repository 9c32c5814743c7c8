/*
 * Appends a page of viewing bookmarks to the list state as list items and emits the result,
 * advancing the page counter and fixing the total count on the first load.
 */
package jp.jalmebex.list

import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import timber.log.Timber

internal suspend fun SpecialPaletteObjectListViewModel.handleViewingBookmarks(
    marks: ViewingBookMarks,
    action: SpecialPaletteObjectListViewModel.Action
) {
    Timber.d(marks.toString())
    val newState = this._state.value.copy(
        items = this._state.value.items.toMutableList().apply {
            // A null bookmark list appends nothing; the cast requires Action.GetViewingBookmark,
            // and each item's description is cleared.
            addAll(marks.viewingBookmarks.orEmpty().map { mark ->
                CommonListItem(
                    mark,
                    (action as SpecialPaletteObjectListViewModel.Action.GetViewingBookmark).isBadgeVisible
                ).copy(description = null)
            })
        },
        hasCalledApi = true,
        willAppend = this._state.value.isFirst.not(),
        totalCount = if (this._state.value.isFirst) {
            // Only the first load takes the server total, or 0 if absent; later pages keep the
            // earlier total.
            marks.totalCount ?: 0
        } else {
            this._state.value.totalCount
        },
        nextPage = this._state.value.nextPage + 1,
        isRefreshing = false,
    )
    this._state.emit(newState)
}
