/*
 * Nullable flags that allow or block pause, seek, playback-rate change and start-over;
 * Serializable, so it can pass through Java serialization.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json
import java.io.Serializable

data class PlaybackRule(
    @Json(name = "enable_pause_flag") val enablePause: Boolean?,
    @Json(name = "enable_seek_flag") val enableSeek: Boolean?,
    @Json(name = "enable_playback_rate_change_flag") val enablePlaybackRateChange: Boolean?,
    @Json(name = "enable_start_over_flag") val enableStartOver: Boolean?
) : Serializable
