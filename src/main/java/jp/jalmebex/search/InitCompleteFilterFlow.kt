/*
 * A cold flow: each collect runs the upstream event flow through InitCompleteFilterCollector, so
 * collectors receive only InitComplete events.
 */
package jp.jalmebex.search

import jp.jalmebex.search.SearchHomeViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitCompleteFilterFlow(
    private val upstream : Flow<Event>
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(InitCompleteFilterCollector<Event>(collector))
    }
}
