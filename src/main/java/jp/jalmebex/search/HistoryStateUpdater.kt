package jp.jalmebex.search

import jp.jalmebex.model.search.SearchHistory

class HistoryStateUpdater(private val viewModel: SearchHomeViewModel) {
    /**
     * Replaces only searchHistories and keeps every other field of the current state.
     */
    suspend operator fun invoke(histories: List<SearchHistory>) {
        // Search histories are only shown to logged-in users.
        if (viewModel.useCase.isLoggedIn()) viewModel._state.emit(
            viewModel.state.value.copy(histories = histories)
        )
    }
}
