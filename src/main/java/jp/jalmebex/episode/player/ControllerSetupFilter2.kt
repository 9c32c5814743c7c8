/*
 * Filters a source event flow down to CompletedControllerSetup events, keeping them in source
 * order.
 */
package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerSetupFilter2(private val source: Flow<Event>) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        // Each event gets a fresh, stateless filtering collector.
        source.collect { e ->
            ControllerSetupFilter2Collector(collector).emit(e)
        }
    }
}
