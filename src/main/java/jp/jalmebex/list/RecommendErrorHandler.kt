/*
 * Turns a failed recommend fetch into a view model state update and decides by whether the
 * throwable is a NetworkException. The collector passed in is not used to emit anything.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.FlowCollector

class RecommendErrorHandler(
    private val viewModel: SpecialPaletteObjectListViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Recommend>, e: Throwable) {
        // Throwables other than NetworkException only end the loading state.
        when (e) {
            is NetworkException -> {
                // A network error resets the state to a new State holding the error, so any loaded
                // recommendations and the page counter are dropped.
                viewModel._state.emit(
                    SpecialPaletteObjectListViewModel.State(
                        error = e,
                        hasCalledApi = true,
                        isRefreshing = false
                    )
                )
            }
            else -> {
                // Other failures keep items and nextPage, so retrying requests the same page
                // again.
                viewModel._state.emit(
                    viewModel._state.value.copy(hasCalledApi = true, isRefreshing = false)
                )
            }
        }
    }
}
