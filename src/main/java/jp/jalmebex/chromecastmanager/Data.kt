/*
 * Holds nullable media details for a cast item and flags whether it is a live stream.
 */
package jp.jalmebex.chromecastmanager

data class Data(
    val duration: Double?,
    val playbackData: PlaybackData?,
    val customData: CustomData?,
    val streamType: String?,
    val metadata: MetaData?,
    val start: Double?,
    val end: Double?
) {
    /**
     * The match is exact and case-sensitive, so a null or "live" type gives false.
     */
    val isLiveStream: Boolean = streamType == "LIVE"
}
