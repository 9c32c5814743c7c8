/*
 * Groups mutable playback session details and derives a seek-preview tile URL from them.
 */
package jp.jalmebex.chromecastmanager

import jp.jalmebex.model.playback.Media

data class PlaybackData(
    var seekPreview: SeekPreview?,
    var playbackRule: PlaybackRule?,
    var profileId: Int?,
    var userId: Int?,
    var media: Media?,
    var playbackSessionId: String?,
    var tracks: List<Track>?,
) {
    /**
     * Gives the first preview URL only when the seek flag is true; otherwise it gives an empty
     * string.
     */
    val tileUrl: String
        get() = if (playbackRule?.enable_seek_flag == true) {
            seekPreview?.urls?.firstOrNull() ?: ""
        } else {
            ""
        }
}
