/*
 * Adapts a flow of Homes into a flow of HomePalette. Each collection subscribes to the upstream
 * again and passes every Homes through HomePaletteFlowMapCollector, using the index and palette
 * fixed at construction.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.home.Homes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomePaletteFlowMap(private val upstream: Flow<Homes>,
                                  private val impl: HomeUseCaseImpl,
                                  private val index: Int,
                                  private val paletteOfCanvas: Palette
                                  ):Flow<HomePalette>{
    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        upstream.collect(HomePaletteFlowMapCollector(collector = collector,
        impl = impl, index = index,paletteOfCanvas = paletteOfCanvas))
    }
}

/**
 * This is the extension form of the same wrapper, and nothing runs until the returned flow is
 * collected.
 */
internal fun Flow<Homes>.mapHomesByContext(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    HomePaletteFlowMap(this, useCase, index, palette)
