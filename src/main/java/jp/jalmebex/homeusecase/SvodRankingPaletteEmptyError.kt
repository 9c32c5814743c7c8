/*
 * Handles a failed ranking palette fetch by emitting a home palette for the stored index and
 * canvas palette, carrying no items.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class SvodRankingPaletteEmptyError(
    private val homeUseCaseImpl: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) {
    suspend operator fun invoke(
        collector: FlowCollector<HomePalette>,
        throwable: Throwable
    ) {
        // The throwable is not inspected, so every failure gives this same empty palette, emitted
        // to the collector passed in.
        collector.emit(
            homeUseCaseImpl.createHomePaletteWithPalette(
                index = index,
                paletteOfCanvas,
                emptyList()
            )
        )
    }
}
