/*
 * Handles a resume-point failure by emitting null instead of a value.
 */
package jp.jalmebex.programusecase

import kotlinx.coroutines.flow.FlowCollector

class ResumePointCatchHandler {
    suspend fun invoke(collector: FlowCollector<Int?>, e: Throwable)  = collector.emit(null)
}
