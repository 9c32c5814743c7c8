/*
 * Maps each Rental value into one HomePalette built from its metas and emits it downstream,
 * preserving upstream order.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.rental.Rental
import kotlinx.coroutines.flow.FlowCollector

class RentalPaletteCollector(
    private val collector: FlowCollector<HomePalette>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : FlowCollector<Rental> {
    /**
     * The index and palette are fixed per collector, so every Rental yields a palette at that same
     * index.
     */
    override suspend fun emit(value: Rental) {
        collector.emit(
            homeUseCase.createHomePaletteWithPalette(index, paletteOfCanvas, value.metas)
        )
    }
}
