/*
 * Forwards a request for the next episodes, with an optional hierarchy type, to the view model.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.meta.HierarchyType

internal suspend fun EpisodeFragment.loadNextEpisodes(hierarchyType: HierarchyType?) {
	viewModel.fetchNextEpisodes(hierarchyType)
}
