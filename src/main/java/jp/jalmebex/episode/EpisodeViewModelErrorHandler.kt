/*
 * Handles a failure in the flow of episode and parent meta. It logs the error and pushes an error
 * state onto the view model's state flow. It emits nothing downstream, so the failed flow just
 * ends.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.ParentMeta

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class EpisodeViewModelErrorHandler(private val viewModel: EpisodeViewModel) :
    suspend (
        FlowCollector<Pair<EpisodeDetailMeta, List<ParentMeta>>>,
        Throwable
    ) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<Pair<EpisodeDetailMeta, List<ParentMeta>>>,
        p2: Throwable
    ) {
        Timber.e(p2)
        // A missing-meta error sets isShowNotMeta, and every other throwable sets isError.
        if (p2 is NetworkException.NotExistMetaError) {
            viewModel._state.emit(
                EpisodeViewModel.State(
                    isShowNotMeta =
                    true
                )
            )
        } else {
            viewModel._state.emit(
                EpisodeViewModel.State(
                    isError =
                    true
                )
            )
        }
    }
}
