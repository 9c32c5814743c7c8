/*
 * Handles the Boolean result of adding a favorite: false only shows the error toast, while true
 * first marks the action as favorite and then shows the success toast.
 */
package jp.jalmebex.program

suspend fun ProgramViewModel.handleAddFavoriteResult(addFavoriteResult: Boolean) {
    if (!addFavoriteResult) {
        _event.emit(
            ProgramViewModel.Event.ShowFavoriteCustomToast(
                resourceResolver.getString(R.string.toast_text_add_favorite_error)
            )
        )
    } else {
        // If action is null, the copy keeps it null, so no flag is set but the toast still shows.
        _state.emit(state.value.copy(action = state.value.action?.copy(isFavorite = true)))
        _event.emit(
            ProgramViewModel.Event.ShowFavoriteCustomToast(
                resourceResolver.getString(R.string.toast_text_add_favorite)
            )
        )
    }
}
