/*
 * Turns one fetched Rental page into list state and publishes it on _state, with one item per
 * meta.
 */
package jp.jalmebex.list

import jp.jalmebex.model.rental.Rental
import timber.log.Timber

class SpecialPaletteVerticalViewModelRentalCollect (
    val model: SpecialPaletteVerticalViewModel,
): suspend (Rental) -> Unit {
    override suspend fun invoke(data:Rental) {
        Timber.d(data.toString())
        val state = model._state.value.copy(
            items = model._state.value.items.toMutableList()
                .apply {
                    // Clearing first means each emission holds only the latest page. willAppend is
                    // true for every load after the first.
                    clear()
                    addAll(
                        (data.metas ?: listOf()).map {
                            SpecialPaletteVerticalItem.invoke(
                                meta = it,
                                isBadgeVisible = model._state.value.isBadgeVisible
                            ).copy()
                        }
                    )
                },
            hasCalledApi = true,
            willAppend = !model._state.value.isFirst,
            totalCount = data.totalCount ?: model._state.value.totalCount,
            nextPage = model._state.value.nextPage,
            isRefreshing = false,
        )
        model._state.emit(state)
    }
}
