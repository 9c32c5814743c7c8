/*
 * Maps each Homes value into one HomePalette built from its metas, forwarding results downstream
 * one per upstream value.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.home.Homes
import kotlinx.coroutines.flow.FlowCollector

class HomePaletteCollector(
    private val collector: FlowCollector<HomePalette>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : FlowCollector<Homes> {
    /**
     * Each emit suspends until downstream accepts the value, so a slow collector slows upstream
     * too.
     */
    override suspend fun emit(value: Homes) {
        collector.emit(
            homeUseCase.createHomePaletteWithPalette(index, paletteOfCanvas, value.metas)
        )
    }
}
