/*
 * Builds the viewing-bookmark request flow from the page and first-load flag read from the view
 * model's state at call time, so paging follows whatever the state holds then; the fourth argument
 * is always null.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow

internal class ViewingBookmarkFetcher(
    private val viewModel: SpecialPaletteVerticalViewModel
) {
    operator fun invoke(id: Int?, token: UserToken): Flow<ViewingBookMarks> =
        viewModel.useCase.fetchViewingBookmark(
            id,
            token,
            viewModel._state.value.nextPage,
            null,
            viewModel.state.value.isFirst
        )
}
