package jp.jalmebex.list

import jp.jalmebex.android.NetworkException

internal suspend fun SpecialPaletteObjectListViewModel.handleRentalsError(throwable: Throwable) {
    // Only a NetworkException replaces the state, dropping loaded items; other throwables are
    // ignored.
    if (throwable is NetworkException) {
        _state.emit(
            SpecialPaletteObjectListViewModel.State(
                hasCalledApi = true,
                error = throwable,
                isRefreshing = false
            )
        )
    }
}
