/*
 * Picks one rendition for each emitted bitrate pair and rendition list, and forwards it.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadRenditionCollector(private val collector: FlowCollector<Rendition>) :
    FlowCollector<Pair<Pair<Int, Int>, List<Rendition>>> {
    override suspend fun emit(value: Pair<Pair<Int, Int>, List<Rendition>>) {
        val (range, renditions) = value
        // first matches maxBitrate and second matches minBitrate; (3000, 1000) picks the first
        // rendition with max 3000 and min 1000, otherwise the first entry, and an empty list
        // throws.
        val rendition = renditions.firstOrNull {
            it.maxBitrate == range.first && it.minBitrate == range.second
        } ?: renditions[0]
        collector.emit(rendition)
    }

}
