/*
 * Counts down ten seconds, ticking about every 10 ms, and forwards progress and completion to the
 * callback.
 */
package jp.jalmebex.episode

import android.os.CountDownTimer
import timber.log.Timber

class NextEpisodeCountTimer(
    val callback: NextEpisodeCountTimerCallback
) : CountDownTimer(COUNT_TIME, INTERVAL) {
    companion object {
        private const val COUNT_TIME = 10 * 1000L // 10sec
        private const val INTERVAL = 10L // 10msec
    }

    override fun onTick(millisUntilFinished: Long) {
        Timber.d("onTick : $millisUntilFinished")
        // Reports elapsed time, so 7,500 ms left yields progress 2,500.
        callback.onProgress(COUNT_TIME.minus(millisUntilFinished).toInt())
    }

    override fun onFinish() {
        Timber.d("onFinish")
        callback.onFinish()
    }
}
