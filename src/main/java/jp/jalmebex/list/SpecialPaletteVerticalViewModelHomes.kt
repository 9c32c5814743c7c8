package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.model.home.Homes

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

/**
 * @param homes Homes
 * @param action Action
 */
internal suspend fun SpecialPaletteVerticalViewModel.applyHomes(
    homes: Homes,
    action: Action
) {
    Timber.d("$homes")
    val currentState = _state.value

    // The copy is cleared, so incoming metas replace all earlier items instead of being appended.
    val items = currentState.items.toMutableList()
    items.clear()
    val list = homes.metas ?: emptyList()
    val resultItems = list.map { meta ->
        // お気に入り登録状態の反映
        var favoriteItem = SpecialPaletteVerticalItem()
        // If the flow fails, the meta is kept as not favorite. If it emits nothing, the default
        // empty item is kept. If it emits several times, the last value wins.
        tokenUseCase.tokenProcessor(IsFavoriteRequest(this, meta)::invoke).catch { t ->
            Timber.d("[Error] FavoriteButtonBindingAdapter:setFavoriteState: $t")
            favoriteItem = SpecialPaletteVerticalItem(
                meta,
                (action as Action.GetMetas).isBadgeVisible,
                "poster",
                false
            )
        }.collectLatest { isFavorite ->
            favoriteItem = SpecialPaletteVerticalItem(
                meta,
                (action as Action.GetMetas).isBadgeVisible,
                "poster",
                isFavorite
            )
        }
        favoriteItem
    }
    items.addAll(resultItems)

    val totalCount = homes.totalCount ?: _state.value.totalCount
    val nextPage = _state.value.nextPage

    // isLast is always true and nextPage is carried over, so this result is treated as the final
    // page.
    val nextState = currentState.copy(
        items = items,
        hasCalledApi = true,
        willAppend = !_state.value.isFirst,
        totalCount = totalCount,
        nextPage = nextPage,
        isRefreshing = false,
    )
    _state.emit(nextState)
}
