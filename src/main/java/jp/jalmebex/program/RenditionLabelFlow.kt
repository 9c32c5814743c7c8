package jp.jalmebex.program

import jp.jalmebex.model.apps_config.Rendition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a rendition flow as a flow of labels. Each collect re-collects the source through a
 * fresh RenditionLabelCollector.
 */
class RenditionLabelFlow(
    private val source: Flow<Rendition>,
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        this.source.collect(collector = RenditionLabelCollector(collector = collector))
    }
}
