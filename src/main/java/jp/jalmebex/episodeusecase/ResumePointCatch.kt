/*
 * Replaces any upstream error with a single null resume point.
 */
package jp.jalmebex.episodeusecase

import kotlinx.coroutines.flow.FlowCollector

internal class ResumePointCatch {
    suspend operator fun invoke(collector: FlowCollector<Int?>, it: Throwable) {
        collector.emit(null)
    }

}
