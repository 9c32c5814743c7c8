/*
 * Bundles a player media item with a tile address and flags for seeking, rate change, captions and
 * autoplay, all off by default.
 */
package jp.jalmebex.episode.player

import java.io.Serializable
import jp.melrovio.streaksplayer.model.STRMedia

data class Media(
    val mediaData: STRMedia? = null,
    val tileUrl: String? = null,
    val enableSeek: Boolean = false,
    val enableRateChange: Boolean = false,
    val enableClosedCaption: Boolean = false,
    val isAutoPlay: Boolean = false
) : Serializable
