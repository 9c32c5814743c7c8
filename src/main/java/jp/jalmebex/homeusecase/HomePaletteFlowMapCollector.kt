/*
 * Turns each Homes value from the upstream into one HomePalette built from its metas, using the
 * stored index and palette, and forwards it downstream in upstream order.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.home.Homes

import kotlinx.coroutines.flow.FlowCollector

internal class HomePaletteFlowMapCollector(private val collector:FlowCollector<HomePalette>,
                                private val impl: HomeUseCaseImpl,
                                private val index: Int,
                                private val paletteOfCanvas: Palette
):FlowCollector<Homes>{
    override suspend fun emit(value: Homes) {
        // The suspend emit completes only after the downstream collector has handled the palette.
        impl.createHomePaletteWithPalette(index, paletteOfCanvas, value.metas).apply {
            collector.emit(this@apply)
        }
    }
}
