/*
 * Turns one fetched Favorites page into list state and publishes it on the view model's _state
 * flow. Each favorite becomes one item. The page's totalCount replaces the stored one only when
 * present. isFirst and nextPage are read from the current state, so they must be set before the
 * flow emits.
 */
package jp.jalmebex.list

import jp.jalmebex.model.userfavorite.Favorites
import timber.log.Timber

class SpecialPaletteVerticalViewModelFavoriteCollect (
    val model: SpecialPaletteVerticalViewModel,
    val action: SpecialPaletteVerticalViewModel.Action
): suspend (Favorites) -> Unit {
    override suspend fun invoke(data:Favorites) {
        Timber.d(data.toString())
        val state = model._state.value.copy(
            items = model._state.value.items.toMutableList()
                .apply {
                    // Replaces the list: this screen always asks for the same page, so a reload
                    // when the view is created again does not list the favorites twice.
                    clear()
                    addAll(
                        (data.userFavorites ?: listOf()).map {userFavorite ->
                            userFavorite.meta?.let{ meta ->
                                val isBookmark =  (action as SpecialPaletteVerticalViewModel.Action.GetFavorite).isBadgeVisible
                                SpecialPaletteVerticalItem.invoke(
                                    meta = meta,
                                    isBadgeVisible = isBookmark
                                )
                            } ?: SpecialPaletteVerticalItem.invoke()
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
