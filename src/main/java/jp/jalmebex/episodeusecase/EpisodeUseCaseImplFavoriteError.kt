/*
 * Recovers a failed Boolean flow by emitting false and ignoring the error.
 */
package jp.jalmebex.episodeusecase

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitFalseOnError(@Suppress("UNUSED_PARAMETER") e: Throwable) {
    emit(false)
}
