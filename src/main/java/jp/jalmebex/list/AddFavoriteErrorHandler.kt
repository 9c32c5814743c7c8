/*
 * Turns a failed add-favorite flow into a UI event. An AnonymousTryFavoriteException asks the user
 * to log in with the favorite prompt. Any other throwable shows the add-favorite error toast
 * instead.
 */
package jp.jalmebex.list

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

internal class AddFavoriteErrorHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        if (e is AnonymousException.AnonymousTryFavoriteException) {
            viewModel._event.emit(Event.ToLogin(R.string.ask_to_login_favorite))
        } else {
            viewModel._event.emit(
                Event.ShowFavoriteCustomToast(viewModel.resourceResolver.getString(R.string.toast_text_add_favorite_error))
            )
        }
    }
}
