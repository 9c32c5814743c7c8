/*
 * Maps a Rendition flow to its labels lazily. Each collect starts a fresh collection of the
 * source.
 */
package jp.jalmebex.episode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.jalmebex.model.apps_config.Rendition

class DownloadLabelFlow(
    private val source: Flow<Rendition>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(DownloadLabelCollector(collector))
    }
}
