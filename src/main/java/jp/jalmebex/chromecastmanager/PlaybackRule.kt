/*
 * Nullable playback permission flags, of which PlaybackData reads only enable_seek_flag.
 */
package jp.jalmebex.chromecastmanager

data class PlaybackRule(
    val enable_seek_flag: Boolean?,
    val enable_pause_flag: Boolean?,
    val enable_playback_rate_change_flag: Boolean?,
    val enable_start_over_flag: Boolean?
)
