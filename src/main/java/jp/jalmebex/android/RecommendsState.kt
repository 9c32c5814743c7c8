/*
 * Immutable state for a list of recommended series items, with an optional reference id and
 * palette name.
 */
package jp.jalmebex.android

data class RecommendsState(
    val refId: String? = null,
    val recommends: List<SeriesItem> = emptyList(),
    val paletteName: String? = null,
    override val isError: Boolean = false,
    override val hasFetchedAll: Boolean = false
) : ListState
