/*
 * Handles a failed homes fetch by emitting a new view model state, with NetworkException treated
 * apart from every other throwable. The collector argument is never emitted to.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.home.Homes
import kotlinx.coroutines.flow.FlowCollector

class HomesErrorHandler(
    private val viewModel: SpecialPaletteObjectListViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Homes>, e: Throwable) {
        // Throwables other than NetworkException only end the loading state.
        when (e) {
            is NetworkException -> {
                // A network failure discards the current list: the new State carries only the
                // error and the two loading flags, and every other field takes its default.
                viewModel._state.emit(
                    SpecialPaletteObjectListViewModel.State(
                        error = e,
                        hasCalledApi = true,
                        isRefreshing = false
                    )
                )
            }
            else -> {
                // The current items and paging survive, so a later fetch can continue from the
                // same nextPage.
                viewModel._state.emit(
                    viewModel._state.value.copy(hasCalledApi = true, isRefreshing = false)
                )
            }
        }
    }
}
