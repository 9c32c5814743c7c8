/*
 * Turns a network failure from the viewing-bookmark flow into an error state; other throwables are
 * dropped and the collector is unused.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkErrorBookmarkHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ViewingBookMarks>,
        e: Throwable
    ) {
        if (e is NetworkException) {
            // A new State rather than a copy, so any fields not passed revert to their defaults.
            viewModel._state.emit(
                SpecialPaletteVerticalViewModel.State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false
                ))
        }
    }
}
