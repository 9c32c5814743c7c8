/*
 * Adapts a string collector to accept renditions, passing on only each rendition's label.
 */
package jp.jalmebex.program

import jp.jalmebex.model.apps_config.Rendition

import kotlinx.coroutines.flow.FlowCollector

class RenditionLabelCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Rendition> {
    override suspend fun emit(value: Rendition) {
        collector.emit(value = value.label)
    }
}
