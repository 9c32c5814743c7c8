package jp.jalmebex.episodeusecase

import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDownloadRenditionMapFlow(private val unsafeTransformFlow: Flow<Any?>) : Flow<Rendition?> {
    override suspend fun collect(collector: FlowCollector<Rendition?>) {
        // Upstream values arrive untyped; GetDownloadRenditionMapCollector receives them and holds
        // the downstream collector.
        unsafeTransformFlow.collect(
            GetDownloadRenditionMapCollector(
                collector
            )
        )
    }
}
