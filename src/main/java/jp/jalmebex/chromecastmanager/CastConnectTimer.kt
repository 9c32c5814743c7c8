/*
 * Repeats a callback on a java.util.Timer thread, at once and then every 3000 ms, until stop
 * cancels it.
 */
package jp.jalmebex.chromecastmanager

import java.util.Timer
import java.util.TimerTask

class CastConnectTimer {

    private var timer: Timer? = null

    fun start(schedule: () -> Unit) {
        // Cancels any previous timer, so at most one runs.
        stop()
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    schedule()
                }
            }, 0, TIMER_INTERVAL)
        }
    }

    fun stop() {
        timer?.also {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    companion object {
        private const val TIMER_INTERVAL: Long = 3000
    }

}
