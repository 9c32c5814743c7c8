/*
 * Sends a CheckSession action, carrying the position fixed at construction, to the view model's
 * action channel.
 */
package jp.jalmebex.episode.player

class CheckSessionDispatcher(
    private val viewModel: VideoPlayerViewModel,
    private val position: Long
) {

    suspend operator fun invoke() {
        viewModel.dispatchAction.send(Action.CheckSession(position))
    }
}
