/*
 * Casts the value to ResumePoint and emits only its resumePoint as a one-item flow. Any other
 * value throws ClassCastException.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.playback.ResumePoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ResumePointFlatMapLatest {
    suspend operator fun invoke(
        collector: FlowCollector<@JvmSuppressWildcards Int?>,
        value: Any?
    ) {
        val flow =
            flowOf((value as ResumePoint).resumePoint)
        collector.emitAll(flow)
    }
}
