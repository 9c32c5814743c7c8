/*
 * Decides whether a failed ReAuth flow should be retried, pausing one minute before answering when
 * the error is retryable.
 */
package jp.jalmebex.episode.player

import java.io.IOException

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.playback.ReAuth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VideoPlayerViewModelAuthRetry {

    suspend operator fun invoke(
        collector: FlowCollector<ReAuth>,
        throwable: Throwable,
        retry: Long
    ): Boolean = when {
        (throwable is NetworkException.NetworkError && (throwable.statusCode / 100) == 5) || throwable is IOException -> {
            // Only server errors (status 500–599, since integer division by 100 gives 5) and
            // IOExceptions wait 60,000 ms, and the wait runs even when the count check below then
            // fails.
            delay(60 * 1000)
            // A retry value of 10 still passes; 11 stops.
            retry <= 10
        }
        else -> false
    }

}
