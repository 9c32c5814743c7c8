/*
 * Emits a ResumePoint's resumePoint value, possibly null, as a single element through emitAll of a
 * one-item flow.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.playback.ResumePoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ResumePointFlatMapTransform{

    suspend fun invoke(collector: FlowCollector<Int?>, point: ResumePoint) =
         collector.emitAll(flowOf(point.resumePoint))


}
