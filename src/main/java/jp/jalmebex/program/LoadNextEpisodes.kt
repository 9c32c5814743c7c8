/*
 * Suspending fragment extension that asks the view model to fetch the next episodes of a hierarchy
 * type.
 */
package jp.jalmebex.program

import jp.jalmebex.model.meta.HierarchyType

private suspend fun ProgramFragment.loadNextEpisodes(type: HierarchyType) {
    viewModel.fetchNextEpisodes(type)
}
