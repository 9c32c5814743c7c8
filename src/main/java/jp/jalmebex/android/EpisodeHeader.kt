/*
 * The name and isClosed are shown in a header row, and the key is passed back on click.
 */
package jp.jalmebex.android

data class EpisodeHeader(
    val key: String,
    val name: String,
    val isClosed: Boolean
)
