package jp.jalmebex.list

import jp.jalmebex.android.NetworkException

internal suspend fun SpecialPaletteObjectListViewModel.handleNetworkError(throwable: Throwable) {
    // Only a NetworkException replaces the state; any other throwable only ends the loading state.
    if (throwable is NetworkException) {
        this._state.emit(
            SpecialPaletteObjectListViewModel.State(
                hasCalledApi = true,
                error = throwable,
                isRefreshing = false,
            )
        )
    } else {
        this._state.emit(this._state.value.copy(hasCalledApi = true, isRefreshing = false))
    }
}
