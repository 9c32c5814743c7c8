/*
 * Immutable holder that pairs a player media object with an optional profile string and an
 * optional caption file.
 */
package jp.jalmebex.streaks

import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.subtitle.CaptionFile

data class StreaksPlaybackMedia(
    val profile: String?,
    val strMedia: STRMedia,
    val textCaption: CaptionFile?
)
