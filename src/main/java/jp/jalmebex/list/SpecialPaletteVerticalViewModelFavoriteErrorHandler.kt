/*
 * Supplies a catch handler for Boolean favorite flows that turns a network failure into an error
 * state.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal fun SpecialPaletteVerticalViewModel.favoriteErrorHandler(): suspend FlowCollector<Boolean>.(Throwable) -> Unit =
    { e ->
        if (e is NetworkException) {
            // A new State takes the place of the current one, so other fields take State's
            // defaults; any other exception ends the flow with no state change.
            _state.emit(
                State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false
                )
            )
        }
    }
