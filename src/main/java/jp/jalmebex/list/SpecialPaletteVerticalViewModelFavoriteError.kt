/*
 * Handles a failure in the favorites flow. A NetworkException replaces the whole state with a new
 * State that carries the error. Any other Throwable leaves the state as it was.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.FlowCollector

class SpecialPaletteVerticalViewModelFavoriteError (
    val model: SpecialPaletteVerticalViewModel,
): suspend (FlowCollector<Favorites>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Favorites>, e: Throwable) {
        if(e is NetworkException) {
            val state = SpecialPaletteVerticalViewModel.State(
                hasCalledApi = true,
                error = e,
                isRefreshing = false,
            )
            model._state.emit(state)
        }
    }
}
