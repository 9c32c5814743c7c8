/*
 * Wraps a Flow of Homes so that collecting it yields HomePalette values. Nothing happens until
 * collect is called. Each collection runs upstream.collect again through a new
 * HomePaletteCollector.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.home.Homes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomePaletteFlow(
    private val upstream: Flow<Homes>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {
    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        // Completes when upstream completes; exceptions from the builder propagate out of this
        // call.
        upstream.collect(HomePaletteCollector(collector, homeUseCase, index, paletteOfCanvas))
    }
}

/**
 * Only builds the wrapper, with no collection.
 */
internal fun Flow<Homes>.mapHomesByQuery(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    HomePaletteFlow(this, useCase, index, palette)
