/*
 * Maps each Attributes value into one HomePalette and hands it to the wrapped downstream
 * collector, in upstream order.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.canvases.Palette
import kotlinx.coroutines.flow.FlowCollector

class AttributePaletteCollector(
    private val collector: FlowCollector<HomePalette>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : FlowCollector<Attributes> {
    /**
     * Uses value.attributes with the index and palette fixed at construction; any exception from
     * the builder propagates out through upstream collection.
     */
    override suspend fun emit(value: Attributes) {
        collector.emit(
            homeUseCase.createHomePaletteWithPalette(index, paletteOfCanvas, value.attributes)
        )
    }
}
