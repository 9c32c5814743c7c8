/*
 * Handles a failed add-favorite request. It logs the throwable, then emits one event on the view
 * model's event stream, chosen by the error type.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.AnonymousException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AddFavoriteErrorHandler(
    private val viewModel: EpisodeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Timber.e(e)
        // If an anonymous user tried to add a favorite, this routes to login with the current
        // metaId. Any other error shows the add-favorite error toast.
        if (e is AnonymousException.AnonymousTryFavoriteException) {
            viewModel._event.emit(
                EpisodeViewModel.Event.ToLogin(
                    metaId = viewModel.state.value.metaId,
                    messageResId = R.string.ask_to_login_favorite
                )
            )
        } else {
            viewModel._event.emit(
                EpisodeViewModel.Event.ShowFavoriteCustomToast(
                    message = viewModel.resourceResolver.getString(R.string.toast_text_add_favorite_error)
                )
            )
        }
    }
}
