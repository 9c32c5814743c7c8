/*
 * Sends a NextEpisodeTimerTick event with the given progress value into the view model's event
 * stream.
 */
package jp.jalmebex.episode

class NextEpisodeTimerTickEmitter(
    private val viewModel: EpisodeViewModel,
    private val progress: Int
) {
    suspend fun emit() {
        val event = EpisodeViewModel.Event.NextEpisodeTimerTick(progress)
        viewModel._event.emit(event)
    }
}
