/*
 * Forwards the use case's device time check when the source list is empty; with any sources, it
 * logs and emits true without calling checkDeviceTime.
 */
package jp.jalmebex.videoplayerusecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class CheckAvailabilityFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl
) {
    operator suspend fun invoke(
        collector: FlowCollector<Boolean>,
        sources: List<Any?>
    ) = collector.emitAll(if (sources.isEmpty()) {
        useCase.checkDeviceTime()
    } else {
        Timber.v("[ダウンロード再生] checkAvailability")
        flowOf(true)
    })
}
