/*
 * Handles the Boolean result of removing a favorite: false only shows the removal-error toast,
 * while true clears the favorite flag in state before showing the removal toast.
 */
package jp.jalmebex.program

suspend fun ProgramViewModel.handleDeleteFavoriteResult(deleteFavoriteResult: Boolean) {
    if (!deleteFavoriteResult) {
        _event.emit(
            ProgramViewModel.Event.ShowFavoriteCustomToast(
                resourceResolver.getString(R.string.toast_text_remove_favorite_error)
            )
        )
    } else {
        // A null action stays null, so only the toast shows that the removal worked.
        _state.emit(state.value.copy(action = state.value.action?.copy(isFavorite = false)))
        _event.emit(
            ProgramViewModel.Event.ShowFavoriteCustomToast(
                resourceResolver.getString(R.string.toast_text_remove_favorite)
            )
        )
    }
}
