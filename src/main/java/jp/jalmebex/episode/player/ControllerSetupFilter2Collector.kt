/*
 * Forwards CompletedControllerSetup to the wrapped collector and silently drops every other Event.
 */
package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.FlowCollector

class ControllerSetupFilter2Collector(private val collector: FlowCollector<Event>) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            // Suspends until the downstream collector has handled the event.
            Event.CompletedControllerSetup -> collector.emit(value)
            else -> {}
        }
    }
}
