/*
 * Exposes a Flow of nullable Rendition built from an upstream flow of Int pairs with rendition
 * lists, collecting the upstream once per collect call through a new DownloadRenditionCollector.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDownloadRenditionMapFlow(private val unsafeTransformFlow: Flow<Pair<Pair<Int, Int>, List<Rendition>>>) : Flow<Rendition?> {
    override suspend fun collect(collector: FlowCollector<Rendition?>) {
        // DownloadRenditionCollector receives the upstream pairs and holds the downstream collector.
        unsafeTransformFlow.collect(
            DownloadRenditionCollector(
                collector
            )
        )
    }
}
