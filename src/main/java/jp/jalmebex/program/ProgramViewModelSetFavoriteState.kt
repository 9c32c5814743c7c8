/*
 * Writes the given favorite flag into the state's action, and a null action stays null.
 */
package jp.jalmebex.program

suspend fun ProgramViewModel.setFavoriteState(isFavorite: Boolean) {
    _state.emit(state.value.copy(action = state.value.action?.copy(isFavorite = isFavorite)))
}
