package jp.jalmebex.program

import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.program.ProgramViewModel.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error state when loading the viewing bookmarks fails.
 */
internal class LoadingStateEmitter(private val model: ProgramViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<in ViewingBookMarks>, e: Throwable
    ) {
        // Builds a fresh State, so every field except isError returns to its default, including
        // nextEpisode.
        model._state.emit(State(isError = true))
    }
}
