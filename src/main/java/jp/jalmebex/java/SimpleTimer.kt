/*
 * Repeats a callback on a java.util.Timer background thread. Each start cancels the timer from the
 * previous start before it schedules a new one.
 */
package jp.jalmebex.java

import java.util.Timer
import java.util.TimerTask

class SimpleTimer {
    private var timer: Timer? = null

    fun start(call: () -> Unit, delay: Long, period: Long) {
        stop()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    call()
                }
            }, delay, period)
        }
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }
}
