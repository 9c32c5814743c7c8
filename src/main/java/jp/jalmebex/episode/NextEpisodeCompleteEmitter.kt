/*
 * Sends a NextEpisodeComplete event carrying the next episode's id into the view model's event
 * stream.
 */
package jp.jalmebex.episode

class NextEpisodeCompleteEmitter(
    private val viewModel: EpisodeViewModel,
    private val episode: NextEpisode
) {
    suspend fun emit() {
        val event = EpisodeViewModel.Event.NextEpisodeComplete(episode.id)
        viewModel._event.emit(event)
    }
}
