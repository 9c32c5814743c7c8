/*
 * Turns a fetched Recommend into list state by building one poster item per meta, with its
 * favorite flag looked up through tokenUseCase and favoriteFlowFactory. Because collectLatest
 * suspends until each flow completes, the metas are looked up one after another. The finished list
 * then replaces the current items in a single emission.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.State
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun SpecialPaletteVerticalViewModel.handleRelatedRecommend(recommend: Recommend) {
    Timber.d(recommend.toString())
    // The final copy is built from this snapshot, so an error state emitted during a lookup is
    // overwritten when the loop ends.
    val state = _state.value
    // Cleared so earlier items never carry over; appending is signalled through willAppend
    // instead.
    val newList = _state.value.items.toMutableList().apply {
        clear()
    }
    // A null metas list yields no items.
    newList.addAll(
        recommend.metas?.map { meta ->
            var item = SpecialPaletteVerticalItem.invoke()
            tokenUseCase
                .tokenProcessor(favoriteFlowFactory(meta))
                .catch { e ->
                    item = SpecialPaletteVerticalItem.invoke(
                        meta = meta,
                        isBadgeVisible = _paletteValueState.value.isBadgeVisible,
                        artType = "poster",
                        isFavorite = false
                    )
                    if (e is NetworkException) {
                        _state.emit(
                            State(
                                hasCalledApi = true,
                                error = e,
                                isRefreshing = false
                            )
                        )
                    }
                }
                .collectLatest { isFavorite ->
                    item =
                        SpecialPaletteVerticalItem.invoke(
                            meta = meta,
                            isBadgeVisible = _paletteValueState.value.isBadgeVisible,
                            artType = "poster",
                            isFavorite = isFavorite
                        )
                }
            // Holds the last favorite value emitted; if the flow fails, the meta is kept as not
            // favorite, and if it emits nothing, the default item is kept.
            item
        } ?: emptyList()
    )
    // For example, on the second page isFirst is false, so willAppend is true; a null totalCount
    // keeps the previous count.
    _state.emit(
        state.copy(
            items = newList,
            hasCalledApi = true,
            willAppend = !_state.value.isFirst,
            totalCount = recommend.totalCount ?: _state.value.totalCount,
            nextPage = _state.value.nextPage,
            isRefreshing = false,
        )
    )
}
