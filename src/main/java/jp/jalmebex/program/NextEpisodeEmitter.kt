package jp.jalmebex.program

import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks

internal class NextEpisodeEmitter(private val model: ProgramViewModel) {
    /**
     * Sets the next episode from the first viewing bookmark, keeping the current one when there is none.
     */
    suspend operator fun invoke(it: ViewingBookMarks?) {
        val viewingItem = model.state.value
        // A null or empty bookmark list keeps the current nextEpisode, so this never clears it.
        val nextEpisode = it?.viewingBookmarks?.firstOrNull()?.let { episode ->
            EpisodeItem(episode)
        } ?: model.state.value.nextEpisode
        model._state.emit(viewingItem.copy(nextEpisode = nextEpisode))
    }
}
