/*
 * Logs a failed favorite removal with Timber and emits the removal-error toast event, leaving
 * state unchanged.
 */
package jp.jalmebex.program

import timber.log.Timber

suspend fun ProgramViewModel.handleDeleteFavoriteError(e: Throwable) {
    Timber.e(e)
    _event.emit(
        ProgramViewModel.Event.ShowFavoriteCustomToast(
            resourceResolver.getString(R.string.toast_text_remove_favorite_error)
        )
    )
}
