/*
 * Immutable holder of title, thumbnail, name, and seek and next-item flags.
 */
package jp.jalmebex.episode.player

data class SettingMediaData(
    val title: String,
    val thumbnailUrl: String,
    val name: String,
    val enableSeek: Boolean,
    val hasNext: Boolean
)
