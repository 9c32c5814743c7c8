/*
 * Routes a share click, with its title and optional rating key, to clickShare.
 */
package jp.jalmebex.episode

internal fun EpisodeFragment.onShareClick(title: String, ratingKey: Int?) {
	clickShare(title, ratingKey)
}
