/*
 * Wraps the real collector of an event flow and decides, event by event, whether to forward each
 * one to it.
 */
package jp.jalmebex.search

import jp.jalmebex.search.SearchHomeViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

class InitCompleteFilterCollector<T>(
    val collector: FlowCollector<Event>
) : FlowCollector<Event> {
    // Only InitComplete events are passed downstream.
    override suspend fun emit(value: Event) {
        if (value == Event.InitComplete) {
            collector.emit(value)
        }
    }
}
