/*
 * Maps a Time flow to clock-check Booleans by wrapping each downstream collector in
 * CheckDeviceTimeMapCollector when collection starts.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.util.Time
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckDeviceTimeMapFlow(
    private val upstream: Flow<Time>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(CheckDeviceTimeMapCollector(collector))
}
