package jp.jalmebex.list

import jp.jalmebex.android.NetworkException

internal suspend fun SpecialPaletteObjectListViewModel.handleStudioListError(
    action: SpecialPaletteObjectListViewModel.Action,
    throwable: Throwable
) {
    // Only a NetworkException replaces the state, dropping items but keeping the GetStudioList
    // sort order; other throwables only end the loading state.
    if (throwable is NetworkException) {
        _state.emit(
            SpecialPaletteObjectListViewModel.State(
                hasCalledApi = true,
                error = throwable,
                isRefreshing = false,
                sortOrder = (action as SpecialPaletteObjectListViewModel.Action.GetStudioList).sortOrder
            )
        )
    } else {
        _state.emit(_state.value.copy(hasCalledApi = true, isRefreshing = false))
    }
}
