/*
 * Turns a network failure from the attributes flow into an error state that keeps the studio-list
 * sort order; other throwables are ignored.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.attributes.Attributes
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkErrorAttributesHandler(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val action: SpecialPaletteVerticalViewModel.Action
) {
    suspend operator fun invoke(
        collector: FlowCollector<Attributes>,
        e: Throwable
    ) {
        if (e is NetworkException) {
            // A new State, not a copy, so fields not passed take their defaults; action must be a
            // GetStudioList for the cast to succeed.
            viewModel._state.emit(
                SpecialPaletteVerticalViewModel.State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false,
                    sortOrder = (action as SpecialPaletteVerticalViewModel.Action.GetStudioList).sortOrder
                ))
        }
    }
}
