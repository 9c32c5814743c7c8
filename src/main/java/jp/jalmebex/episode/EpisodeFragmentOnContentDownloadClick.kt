/*
 * Routes a download click on episode content to the fragment's download handling.
 */
package jp.jalmebex.episode

internal fun EpisodeFragment.onContentDownloadClick(item: EpisodeContent) {
	clickDownload(item)
}
