/*
 * When the is-favorite check fails with a NetworkException, replaces the whole view-model state
 * with a new State holding the error. That state has hasCalledApi true and isRefreshing false, and
 * other fields take their defaults.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal class IsFavoriteErrorHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // Other throwables emit nothing here.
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
