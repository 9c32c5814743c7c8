/*
 * Provides a catch handler for Recommend flows that reports a NetworkException through _state.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.State
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.FlowCollector

internal fun SpecialPaletteVerticalViewModel.relatedErrorHandler(): suspend FlowCollector<Recommend>.(Throwable) -> Unit =
    { e ->
        if (e is NetworkException) {
            // A fresh State discards loaded items and paging values in favour of State's defaults;
            // other exceptions leave state untouched.
            _state.emit(
                State(
                    hasCalledApi = true,
                    error = e,
                    isRefreshing = false
                )
            )
        }
    }
