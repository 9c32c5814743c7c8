/*
 * Treats a playback controller that reports zero position and zero duration as released.
 */
@file:JvmName("STRPlayBackControllerExtensionKt")

package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.player.STRPlayBackController

/**
 * Playerが初期化済みかを判別する
 */
fun STRPlayBackController.isReleased(): Boolean {
    return currentPosition == 0 && duration == 0
}
