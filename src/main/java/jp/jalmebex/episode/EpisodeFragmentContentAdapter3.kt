package jp.jalmebex.episode

/**
 * Content downloads use the same clickDownload name as body items, with EpisodeContent.
 */
private fun EpisodeFragment.onContentDownloadClick(item: EpisodeContent) {
	clickDownload(item)
}
