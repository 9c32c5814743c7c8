package jp.jalmebex.list

import jp.jalmebex.android.NetworkException

internal suspend fun SpecialPaletteObjectListViewModel.handleViewingBookmarksError(throwable: Throwable) {
    // Only a NetworkException replaces the state, dropping loaded items; other throwables only
    // end the loading state.
    if (throwable is NetworkException) {
        _state.emit(
            SpecialPaletteObjectListViewModel.State(
                hasCalledApi = true,
                error = throwable,
                isRefreshing = false
            )
        )
    } else {
        _state.emit(_state.value.copy(hasCalledApi = true, isRefreshing = false))
    }
}
