/*
 * Maps each Favorites value into one HomePalette built from its userFavorites, emitting downstream
 * in the same order the values arrive.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.FlowCollector

class FavoritePaletteCollector(
    private val collector: FlowCollector<HomePalette>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : FlowCollector<Favorites> {

    /**
     * Index and palette stay the same for every emission; only the favorites list changes between
     * values.
     */
    override suspend fun emit(value: Favorites) {
        collector.emit(
            homeUseCase.createHomePaletteWithPalette(index, paletteOfCanvas, value.userFavorites)
        )
    }
}
