/*
 * Wraps a Flow of Rental so that collecting it yields HomePalette values. The wrapper is inert
 * until collected. Each collect call runs upstream.collect again with a new
 * RentalPaletteCollector.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.rental.Rental
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RentalPaletteFlow(
    private val upstream: Flow<Rental>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {
    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        // Suspends until upstream ends; one HomePalette reaches the collector for every Rental.
        upstream.collect(RentalPaletteCollector(collector, homeUseCase, index, paletteOfCanvas))
    }
}

/**
 * Returns the wrapper without collecting.
 */
internal fun Flow<Rental>.mapRentals(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    RentalPaletteFlow(this, useCase, index, palette)
