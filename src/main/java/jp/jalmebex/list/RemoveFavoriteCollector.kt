/*
 * Handles the Boolean result of a delete-favorite call. On false it emits the removal error toast
 * and leaves the state alone. On true it clears isFavorite on the item matching the action's
 * metaId, then emits a confirmation toast.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action.DeleteFavorite
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Event

internal class RemoveFavoriteCollector(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val action: Action
) {
    suspend operator fun invoke(isRemoved: Boolean) {
        if (!isRemoved) {
            viewModel._event.emit(
                Event.ShowFavoriteCustomToast(
                    viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite_error)
                )
            )
        } else {
            // The list is built from the current state value. The cast runs for each item, so the
            // action must be DeleteFavorite. Items whose id differs are kept unchanged.
            val items =
                viewModel.state.value.items.map {
                    if (it.id == (action as DeleteFavorite).metaId) it.copy(isFavorite = false) else it
                }
            // The state update is emitted before the toast event.
            viewModel._state.emit(
                viewModel.state.value.copy(items = items)
            )
            viewModel._event.emit(
                Event.ShowFavoriteCustomToast(
                    viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite)
                )
            )
        }
    }
}
