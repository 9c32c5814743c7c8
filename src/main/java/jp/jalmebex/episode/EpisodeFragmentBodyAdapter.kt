package jp.jalmebex.episode

import jp.jalmebex.android.EpisodeItem

/**
 * A body item click only starts the download flow for that item.
 */
private fun EpisodeFragment.onBodyItemClick(item: EpisodeItem) {
	clickDownload(item)
}
