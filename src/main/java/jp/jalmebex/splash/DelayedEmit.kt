/*
 * Suspends the collector for 3000 milliseconds, then emits Unit once.
 */
package jp.jalmebex.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.emitUnitAfterDelay() {
    delay(3000)
    emit(Unit)
}
