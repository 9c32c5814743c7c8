package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.DownloadAvailability
import kotlinx.coroutines.flow.FlowCollector

// On failure, emits an empty availability instead of the error.
internal class CheckAvailabilityFallback : suspend (FlowCollector<DownloadAvailability>, Throwable) -> Unit {
        /**
         * The throwable is dropped; collectors see a normal availability with null rule and
         * timing fields.
         */
        override suspend fun invoke(
            collector: FlowCollector<DownloadAvailability>,
            e: Throwable
        ) {
            collector.emit(DownloadAvailability(
                downloadRule = null,
                exerciseTiming = null
            ))
        }
    }
