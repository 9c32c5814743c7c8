/*
 * Screen state holding the sort order, an error flag and string-keyed EpisodeGroup entries; the
 * defaults give an empty, error-free state.
 */
package jp.jalmebex.android

data class EpisodeState(
    val sortOrder: String? = null,
    val isError: Boolean = false,
    val episodeMap: Map<String, EpisodeGroup> = emptyMap()
)
