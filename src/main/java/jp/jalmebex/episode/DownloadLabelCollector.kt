/*
 * Adapts a String collector to accept Renditions, forwarding only each rendition's label
 * downstream.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.FlowCollector

class DownloadLabelCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Rendition> {
    override suspend fun emit(value: Rendition) {
        collector.emit(value.label)
    }
}
