/*
 * Names the three start modes a playback request can choose between.
 */
package jp.jalmebex.episode.player

enum class PlayStartType {
    DEFAULT,
    RESUME,
    OPENING_END
}
