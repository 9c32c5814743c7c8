/*
 * Handles any failure of the delete-favorite flow the same way. It logs the throwable with Timber,
 * then emits the removal error toast, leaving the state unchanged.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Event
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class RemoveFavoriteErrorHandler(private val viewModel: SpecialPaletteVerticalViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Timber.e(e)
        viewModel._event.emit(
            Event.ShowFavoriteCustomToast(
                viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite_error)
            )
        )
    }
}
