/*
 * Matches the shape of a Flow.retryWhen predicate. Only multiple-viewing errors are retried, each
 * after a two-second pause, and since attempt starts at 0, attempts 0 through 3 return true.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class MultipleViewingRetryPredicate {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Boolean, PlayAuth>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        if (cause !is NetworkException.MultipleViewingError) return false
        delay(2000)
        return attempt <= 3L
    }
}
