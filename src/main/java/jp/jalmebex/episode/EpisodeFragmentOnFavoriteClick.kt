/*
 * Routes a favorite click, with its position, optional rating key and series id, to clickFavorite.
 */
package jp.jalmebex.episode

internal fun EpisodeFragment.onFavoriteClick(position: Int, ratingKey: Int?, seriesId: Int) {
	clickFavorite(position, ratingKey, seriesId)
}
