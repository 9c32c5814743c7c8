/*
 * Drops the event and returns the history list unchanged, for a step that combines the two.
 */
package jp.jalmebex.search

import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.search.SearchHomeViewModel.Event

class HistoryEventTransform {
    suspend operator fun invoke(event : Event, histories : List<SearchHistory>) : List<SearchHistory> {
        return histories
    }
}
