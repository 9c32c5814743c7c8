/*
 * Appends one page of home metas to the list state in a single emit: each meta becomes a
 * CommonListItem without description, refreshing ends and nextPage goes up by one.
 */
package jp.jalmebex.list

import jp.jalmebex.model.home.Homes

import timber.log.Timber

internal suspend fun SpecialPaletteObjectListViewModel.appendMetas(
    action: SpecialPaletteObjectListViewModel.Action,
    homes: Homes
) {
    Timber.d(homes.toString())
    val currentState = _state.value
    _state.emit(
        currentState.copy(
            items = _state.value.items.toMutableList().apply {
                // The cast to GetMetas runs once per meta, so an empty or null metas list never
                // evaluates it; with any metas present, another action type throws
                // ClassCastException.
                addAll(
                    (homes.metas ?: emptyList()).map { meta ->
                        CommonListItem(
                            meta,
                            (action as SpecialPaletteObjectListViewModel.Action.GetMetas).isBadgeVisible
                        ).copy(description = null)
                    }
                )
            },
            hasCalledApi = true,
            willAppend = !_state.value.isFirst,
            totalCount = if (_state.value.isFirst) {
                homes.totalCount ?: 0
            } else {
                _state.value.totalCount
            },
            nextPage = _state.value.nextPage + 1,
            isRefreshing = false,
        )
    )
}
