package jp.jalmebex.list

import jp.jalmebex.model.attributes.Attributes
import timber.log.Timber

internal class AttributesUpdater(
    private val viewModel: SpecialPaletteVerticalViewModel
) {
    suspend operator fun invoke(attributes: Attributes) {
        Timber.d(attributes.toString())
        // New attributes replace the items, as the screen always asks for the same page; a null
        // list leaves none. Any emit after the first counts as load-more. A missing totalCount keeps the previous count.
        viewModel._state.emit(
            viewModel._state.value.copy(
                items = attributes.attributes.orEmpty()
                    .map {
                        SpecialPaletteVerticalItem(it).copy()
                    },
                hasCalledApi = true,
                willAppend = !viewModel._state.value.isFirst,
                totalCount = attributes.totalCount ?: viewModel._state.value.totalCount,
                nextPage = viewModel._state.value.nextPage,
                isRefreshing = false
            ))
    }
}
