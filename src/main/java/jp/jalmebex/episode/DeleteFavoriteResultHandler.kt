/*
 * Applies a delete-favorite result. True clears isFavorite on the current content, and either
 * outcome ends in exactly one toast with the matching message.
 */
package jp.jalmebex.episode

internal class DeleteFavoriteResultHandler(
    private val viewModel: EpisodeViewModel,
) {
    suspend operator fun invoke(booleanResponse: Boolean) {
        val message = when (booleanResponse) {
            true -> {
                // Runs only on success, before the toast. A null content stays null.
                viewModel._state.emit(
                    viewModel._state.value.copy(
                        content = viewModel._state.value.content?.copy(
                            isFavorite = false
                        )
                    )
                )
                viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite)
            }

            else -> viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite_error)
        }
        viewModel._event.emit(
            EpisodeViewModel.Event.ShowFavoriteCustomToast(
                message = message,
            )
        )
    }
}
