/*
 * Keeps a header adapter, an episode-list adapter and a load-more footer adapter together.
 */
package jp.jalmebex.android

data class EpisodeAdapterGroup(
    val headerAdapter: EpisodeHeaderListAdapter,
    val bodyAdapter: EpisodeListAdapter,
    val footerAdapter: LoadMoreFooterListAdapter
)
