/*
 * Handles the Boolean result of an add-favorite call. On false it emits the add-favorite error
 * toast. On true it marks the matching item as favorite in the view-model state, then emits a
 * confirmation toast.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action.AddFavorite
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Event

internal class AddFavoriteCollector(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val action: Action
) {
    suspend operator fun invoke(isAdded: Boolean) {
        if (!isAdded) {
            viewModel._event.emit(
                Event.ShowFavoriteCustomToast(
                    viewModel.resourceResolver.getString(R.string.toast_text_add_favorite_error)
                )
            )
        } else {
            // The new list is built from the current state value. The cast runs once per item, so
            // the action must be AddFavorite. With an empty list the cast never runs.
            val items = viewModel.state.value.items.map {
                if (it.id == (action as AddFavorite).metaId) it.copy(isFavorite = true) else it
            }
            // The state is emitted before the toast event.
            viewModel._state.emit(
                viewModel.state.value.copy(items = items)
            )
            viewModel._event.emit(
                Event.ShowFavoriteCustomToast(
                    viewModel.resourceResolver.getString(R.string.toast_text_add_favorite)
                )
            )
        }
    }
}
