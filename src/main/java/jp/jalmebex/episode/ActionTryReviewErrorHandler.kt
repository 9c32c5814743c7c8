/*
 * Handles errors from a try-review flow. An anonymous try-review exception emits a ToLogin event
 * that carries the RegisterScore action's meta id. Any other error emits no event and nothing to
 * the collector.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.AnonymousException
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTryReviewErrorHandler(
    private val viewModel: EpisodeViewModel,
    private val action: EpisodeViewModel.Action
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Boolean>, e: Throwable) {
        if (e is AnonymousException.AnonymousTryReviewException) {
            viewModel._event.emit(
                EpisodeViewModel.Event.ToLogin(
                    (action as EpisodeViewModel.Action.RegisterScore)
                        .metaId,
                    null
                )
            )
        }
    }
}
