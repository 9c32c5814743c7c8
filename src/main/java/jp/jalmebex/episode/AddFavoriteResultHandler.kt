/*
 * Applies an add-favorite result. True marks the current content as a favorite in state and shows
 * the success toast. False shows only the error toast.
 */
package jp.jalmebex.episode

internal class AddFavoriteResultHandler(
    private val viewModel: EpisodeViewModel,
) {
    suspend operator fun invoke(booleanResponse: Boolean) {
        when (booleanResponse) {
            true -> {
                // Copies state with content.isFavorite set to true. If content is null it stays
                // null, and only the toast follows.
                viewModel._state.emit(
                    viewModel._state.value.copy(
                        content = viewModel._state.value.content?.copy(
                            isFavorite = true
                        )
                    )
                )
                // The toast is emitted after the state update.
                viewModel._event.emit(
                    EpisodeViewModel.Event.ShowFavoriteCustomToast(
                        message = viewModel.resourceResolver.getString(R.string.toast_text_add_favorite)
                    )
                )
            }

            else -> viewModel._event.emit(
                EpisodeViewModel.Event.ShowFavoriteCustomToast(
                    message = viewModel.resourceResolver.getString(R.string.toast_text_add_favorite_error)
                )
            )
        }
    }
}
