/*
 * Passes each home palette it receives, unchanged, to the wrapped flow collector.
 */
package jp.jalmebex.homeusecase

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class TvodRankingPaletteForwarder(
    private val flow: FlowCollector<HomePalette>
) : FlowCollector<HomePalette> {
    override suspend fun emit(value: HomePalette) {
        flow.emit(value)
    }
}
