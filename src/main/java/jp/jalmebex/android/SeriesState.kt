/*
 * Holds the loaded series list with its error and fetch-complete flags.
 */
package jp.jalmebex.android

data class SeriesState(
    val series: List<SeriesItem> = emptyList(),
    override val isError: Boolean = false,
    override val hasFetchedAll: Boolean = false,
) : ListState
