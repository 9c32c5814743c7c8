/*
 * Wraps a state flow so that collectors receive only states whose content is non-null. On each
 * collect it routes values through EpisodeViewModelFilterCollector.
 */
package jp.jalmebex.episode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpisodeViewModelFilterFlow(private val flow: Flow<EpisodeViewModel.State>) :
    Flow<EpisodeViewModel.State> {

    override suspend fun collect(collector: FlowCollector<EpisodeViewModel.State>) =
        flow.collect(EpisodeViewModelFilterCollector(collector))
}
