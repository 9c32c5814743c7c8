/*
 * A named episode list with its total count and fetched-all and closed flags.
 */
package jp.jalmebex.android

data class EpisodeGroup(
    val name: String = "",
    val totalCount: Int = 0,
    val episodes: List<EpisodeItem> = emptyList(),
    val hasFetchedAll: Boolean = false,
    val isClosed: Boolean = false
)
