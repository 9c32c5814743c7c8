/*
 * Wraps a Flow of Favorites so that collecting it yields HomePalette values. Building the wrapper
 * does no work. Each collect call runs upstream.collect again with a freshly created
 * FavoritePaletteCollector.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritePaletteFlow(
    private val upstream: Flow<Favorites>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {

    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        // Returns only after upstream finishes or throws; a failure from either upstream or the
        // palette builder reaches the caller.
        upstream.collect(FavoritePaletteCollector(collector, homeUseCase, index, paletteOfCanvas))
    }
}

/**
 * Entry point that returns the wrapper without collecting.
 */
internal fun Flow<Favorites>.mapFavorites(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    FavoritePaletteFlow(this, useCase, index, palette)
