/*
 * Passes a meta id and new score to the view model as a RegisterScore action through its
 * dispatchAction channel.
 */
package jp.jalmebex.episode

internal suspend fun EpisodeFragment.registerScore(metaId: Int, newScore: Int) {
    viewModel.dispatchAction.send(
        EpisodeViewModel.Action.RegisterScore(
            metaId,
            newScore
        )
    )
}
