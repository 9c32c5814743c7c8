/*
 * Folds one fetched favorites page into the view model's state by emitting a copy with the new
 * entries added after the existing items, nextPage advanced and refreshing cleared. Earlier pages
 * stay in the list, so calling it once per page in order builds the whole list.
 */
package jp.jalmebex.list

import jp.jalmebex.model.userfavorite.Favorites
import timber.log.Timber

class FavoritesAppendHandler(
    private val viewModel: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action
) {
    suspend operator fun invoke(favorites: Favorites) {
        Timber.d(favorites.toString())
        // totalCount is taken from the response only on the first page, and falls back to 0 when
        // the response has none; later pages keep the stored count. For example, nextPage 3
        // becomes 4, and willAppend is simply the opposite of isFirst. Badge visibility comes from
        // the GetFavorite action, so the action must be of that type or the cast throws.
        viewModel._state.emit(
            viewModel._state.value.copy(
                hasCalledApi = true,
                items = viewModel._state.value.items.toMutableList().also { metas ->
                    metas.addAll(favorites.userFavorites.orEmpty().map {
                        // Favorites without meta still take a slot as an empty item
                        it.meta?.let { originalMeta ->
                            CommonListItem(
                                originalMeta,
                                (action as SpecialPaletteObjectListViewModel.Action.GetFavorite).isBadgeVisible
                            ).copy(description = null)
                        } ?: CommonListItem()
                    })
                },
                willAppend = (!viewModel._state.value.isFirst),
                totalCount = if (viewModel._state.value.isFirst) favorites.totalCount
                    ?: 0 else viewModel._state.value.totalCount,
                nextPage = viewModel._state.value.nextPage + 1,
                isRefreshing = false
            )
        )
    }
}
