/*
 * Wraps each availability from the upstream flow in a success check result, one to one and in
 * order.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.DownloadAvailability
import jp.jalmebex.videodownloadmanager.VideoDownloadCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAvailabilityMapFlow(
        private val upstream: Flow<DownloadAvailability>
    ) : Flow<VideoDownloadCheckResult.Success> {
        override suspend fun collect(collector: FlowCollector<VideoDownloadCheckResult.Success>) {
            // Upstream is collected again on each collect call, and its errors reach the caller
            // unchanged.
            upstream.collect { availability ->
                collector.emit(VideoDownloadCheckResult.Success(availability))
            }
        }
    }
