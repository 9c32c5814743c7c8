/*
 * Adds one page of recommended metas to the view model's list state and advances paging. Each meta
 * becomes a CommonListItem with its description cleared, and unlike favorites there is no empty
 * placeholder.
 */
package jp.jalmebex.list

import jp.jalmebex.model.recommend.Recommend
import timber.log.Timber

class RecommendAppendHandler(
    private val viewModel: SpecialPaletteObjectListViewModel
) {
    suspend operator fun invoke(recommend: Recommend) {
        Timber.d(recommend.toString())
        // Badge visibility is read from the current state, not from an action. A null metas list
        // adds nothing but still increments nextPage. totalCount is read from the response only
        // when isFirst is true, with 0 when it is missing; otherwise the stored value is kept.
        viewModel._state.emit(
            viewModel._state.value.copy(
                hasCalledApi = true,
                items = viewModel._state.value.items.toMutableList().also {
                    it.addAll(recommend.metas.orEmpty().map { originalMeta ->
                        CommonListItem(originalMeta, viewModel._state.value.isBadgeVisible).copy(description = null)
                    })
                },
                willAppend = (!viewModel._state.value.isFirst),
                totalCount = if (viewModel._state.value.isFirst) recommend.totalCount
                    ?: 0 else viewModel._state.value.totalCount,
                nextPage = viewModel._state.value.nextPage + 1,
                isRefreshing = false,
            )
        )
    }
}
