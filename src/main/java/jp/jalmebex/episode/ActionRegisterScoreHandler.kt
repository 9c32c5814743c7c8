/*
 * Writes the registered score into the view model's content once registration reports success; the
 * action must be Action.RegisterScore.
 */
package jp.jalmebex.episode

internal class ActionRegisterScoreHandler(
    private val viewModel: EpisodeViewModel,
    private val action: EpisodeViewModel.Action
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        // A false flag leaves the state untouched, and with null content the state is re-emitted
        // unchanged.
        if (flag)
            viewModel._state.emit(
                viewModel._state.value.copy(
                    content = viewModel._state.value.content?.copy(
                        score = (action as EpisodeViewModel.Action.RegisterScore).score
                    )
                )
            )
    }
}
