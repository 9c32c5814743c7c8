/*
 * Appends one page of rental metas to the list state in a single emit, clearing descriptions,
 * ending refresh and incrementing nextPage.
 */
package jp.jalmebex.list

import jp.jalmebex.model.rental.Rental

import timber.log.Timber

internal suspend fun SpecialPaletteObjectListViewModel.appendRentals(rental: Rental) {
    Timber.d(rental.toString())
    val currentState = _state.value
    _state.emit(
        currentState.copy(
            items = _state.value.items.toMutableList().apply {
                // Badge visibility comes from the current state rather than from an action, so
                // every appended item takes the state's flag.
                addAll(
                    (rental.metas ?: emptyList()).map { meta ->
                        CommonListItem(
                            meta,
                            _state.value.isBadgeVisible
                        ).copy(description = null)
                    }
                )
            },
            hasCalledApi = true,
            willAppend = !_state.value.isFirst,
            totalCount = if (_state.value.isFirst) {
                // Only the first page sets this; a null totalCount becomes 0.
                rental.totalCount ?: 0
            } else {
                _state.value.totalCount
            },
            nextPage = _state.value.nextPage + 1,
            isRefreshing = false,
        )
    )
}
