/*
 * Turns a network failure from the recommend flow into an error state; any other throwable is
 * dropped without a state change.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkErrorRecommendHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Recommend>,
        e: Throwable
    ) {
        if (e is NetworkException) {
            // A fresh State, so earlier items and paging are not carried over.
            viewModel._state.emit(
                SpecialPaletteVerticalViewModel.State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false
                ))
        }
    }
}
