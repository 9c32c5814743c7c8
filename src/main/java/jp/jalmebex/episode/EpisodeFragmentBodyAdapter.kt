/*
 * Routes a click on an episode list item to the fragment's download handling.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.EpisodeItem

internal fun EpisodeFragment.onBodyItemClick(item: EpisodeItem) {
	clickDownload(item)
}
