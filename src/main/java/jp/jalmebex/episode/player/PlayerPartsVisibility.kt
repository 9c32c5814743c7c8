/*
 * Player overlay parts are either shown, with a flag for whether playback is running, or hidden.
 */
package jp.jalmebex.episode.player

/**
 * プレイヤーに表示するパーツのフラグ
 */
sealed class PlayerPartsVisibility {
    data class Show(val isPlaying: Boolean) : PlayerPartsVisibility()
    object Hide : PlayerPartsVisibility()
}
