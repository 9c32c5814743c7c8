/*
 * Appends one page of attributes to the list state in a single emit: each becomes a CommonListItem
 * with no description, refreshing ends and nextPage goes up by one, e.g. from 1 to 2.
 */
package jp.jalmebex.list

import jp.jalmebex.model.attributes.Attributes

import timber.log.Timber

internal suspend fun SpecialPaletteObjectListViewModel.appendAttributes(attributes: Attributes) {
    Timber.d(attributes.toString())
    val currentState = _state.value
    _state.emit(
        currentState.copy(
            items = _state.value.items.toMutableList().apply {
                addAll(
                    (attributes.attributes ?: emptyList()).map { attribute ->
                        CommonListItem(
                            attribute
                        ).copy(description = null)
                    }
                )
            },
            hasCalledApi = true,
            willAppend = !_state.value.isFirst,
            totalCount = if (_state.value.isFirst) {
                // Only the first page sets the total, with a missing count read as 0; later pages
                // keep the stored total.
                attributes.totalCount ?: 0
            } else {
                _state.value.totalCount
            },
            nextPage = _state.value.nextPage + 1,
            isRefreshing = false,
        )
    )
}
