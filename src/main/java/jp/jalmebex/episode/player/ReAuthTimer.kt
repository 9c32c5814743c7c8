/*
 * Fires a callback once at the expiry time on a background Timer thread. A null expiry only
 * cancels the pending timer. A time already past runs the task at once.
 */
package jp.jalmebex.episode.player

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class ReAuthTimer {
    private var timer: Timer? = null
    fun start(expiredAt: Date?, call: () -> Unit) {
        stop()
        expiredAt
            ?: return
        Timber.d("ReAuth Timer expiredAt: $expiredAt")
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // The timer is cleared before the callback runs, so call() can start a new
                    // timer without it being cancelled afterwards.
                    stop()
                    call()
                }
            }, expiredAt)
        }
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }
}
