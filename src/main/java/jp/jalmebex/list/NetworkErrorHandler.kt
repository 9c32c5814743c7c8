/*
 * Error handler for the Homes flow. A NetworkException replaces the view-model state with a new
 * State carrying the error, with hasCalledApi true and isRefreshing false. Any other throwable
 * emits nothing.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.State
import jp.jalmebex.model.home.Homes
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkErrorHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Homes>, e: Throwable) {
        if (e is NetworkException) {
            viewModel._state.emit(
                State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false,
                )
            )
        }
    }
}
