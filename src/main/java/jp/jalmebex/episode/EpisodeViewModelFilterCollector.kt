package jp.jalmebex.episode

import kotlinx.coroutines.flow.FlowCollector

class EpisodeViewModelFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    /**
     * The cast fails at runtime if T is anything other than EpisodeViewModel.State.
     */
    override suspend fun emit(value: T) {
        // Only states that carry content are passed on.
        if ((value as EpisodeViewModel.State).content != null) {
            downstream.emit(value)
        }
    }
}
