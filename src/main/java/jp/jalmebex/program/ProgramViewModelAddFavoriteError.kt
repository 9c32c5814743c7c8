/*
 * Turns a failure while adding a favorite into a one-shot event: an anonymous-user exception asks
 * the screen to go to login, and any other error shows the add-error toast.
 */
package jp.jalmebex.program

import jp.jalmebex.android.AnonymousException

suspend fun ProgramViewModel.handleAddFavoriteError(e: Throwable) {
    when (e) {
        is AnonymousException.AnonymousTryFavoriteException -> {
            _event.emit(
                ProgramViewModel.Event.ToLogin(
                    R.string.ask_to_login_favorite
                )
            )
        }
        else -> {
            _event.emit(
                ProgramViewModel.Event.ShowFavoriteCustomToast(
                    resourceResolver.getString(R.string.toast_text_add_favorite_error)
                )
            )
        }
    }
}
