/*
 * Runs a callback every 100 ms on a background Timer thread, starting at once. start cancels any
 * earlier timer first, so each instance has at most one schedule.
 */
package jp.jalmebex.episode.player

import java.util.Timer
import java.util.TimerTask

class PlayerTimer {
    private var timer: Timer? = null
    companion object {
        private const val PLAYING_TIMER_INTERVAL = 100.toLong()
    }
    fun start(schedule: () -> Unit) {
        stop()
        timer = Timer().also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    schedule()
                }
            }, 0, PLAYING_TIMER_INTERVAL)
        }
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }
}
