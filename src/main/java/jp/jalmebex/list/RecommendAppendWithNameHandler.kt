/*
 * Works like the plain recommend append handler, adding mapped metas and advancing paging. In
 * addition, it copies the response's name into the state's title on every page, not only the
 * first.
 */
package jp.jalmebex.list

import jp.jalmebex.model.recommend.Recommend
import timber.log.Timber

class RecommendAppendWithNameHandler(
    private val viewModel: SpecialPaletteObjectListViewModel
) {
    suspend operator fun invoke(recommend: Recommend) {
        Timber.d(recommend.toString())
        // Items keep their order across pages and their descriptions are cleared. totalCount is
        // set only while isFirst is true and falls back to 0. Title is overwritten with
        // recommend.name even when that name is null.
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
                title = recommend.name
            )
        )
    }
}
