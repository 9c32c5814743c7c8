/*
 * Logs a failed delete-favorite request and shows the remove-favorite error toast. Unlike the add
 * path, no error type gets special handling.
 */
package jp.jalmebex.episode

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeleteFavoriteErrorHandler(
    private val viewModel: EpisodeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Timber.e(e)
        viewModel._event.emit(
            EpisodeViewModel.Event.ShowFavoriteCustomToast(
                message = viewModel.resourceResolver.getString(R.string.toast_text_remove_favorite_error)
            )
        )
    }
}
