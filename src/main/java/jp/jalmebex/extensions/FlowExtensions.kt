/*
 * Rate-limits a flow by wall-clock time, keeping the first value of each window.
 */
package jp.jalmebex.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun <T> Flow<T>.throttleFirst(windowDuration: Long = 500L): Flow<T> = flow {
    var lastEmissionTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastEmissionTime
        // The first value always passes because lastEmissionTime starts at 0. With a window of
        // 500, values at 1000, 1400 and 1600 are emitted, dropped and emitted.
        if (delta > windowDuration) {
            lastEmissionTime = currentTime
            emit(upstream)
        }
    }
}
