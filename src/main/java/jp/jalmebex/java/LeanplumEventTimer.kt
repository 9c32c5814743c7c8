/*
 * Runs a callback on a java.util.Timer thread, either once after a delay or every minute. It holds
 * at most one timer, and each start stops the previous one first, so callbacks never overlap.
 */
package jp.jalmebex.java

import java.util.Timer
import java.util.TimerTask

class LeanplumEventTimer {
    private var timer: Timer? = null

    fun start(delaySecond: Long, schedule: () -> Unit) {
        stop()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    schedule()
                }
            }, delaySecond * 1000) // Timer は　ミリ秒なので1000掛ける
        }
    }

    fun startInterval(schedule: () -> Unit) {
        stop() // インターバルスタートの際は重複を防ぐためストップ
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    schedule()
                }
            }, VIDEO_BEACON_DELAY, VIDEO_BEACON_INTERVAL)
        }
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    companion object {
        /**
         * Both values are in milliseconds: startInterval fires one minute after it starts and then
         * every minute after that.
         */
        private const val VIDEO_BEACON_DELAY = 1 * 60000L
        private const val VIDEO_BEACON_INTERVAL = 1 * 60000L
    }
}
