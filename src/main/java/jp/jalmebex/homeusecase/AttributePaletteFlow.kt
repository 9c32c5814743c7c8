/*
 * Wraps a Flow of Attributes so that collecting it yields HomePalette values. Nothing runs at
 * construction time. Each collect call makes a new AttributePaletteCollector and collects upstream
 * again.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.canvases.Palette
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttributePaletteFlow(
    private val upstream: Flow<Attributes>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {
    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        // Suspends until upstream completes; downstream sees exactly one HomePalette per upstream
        // value.
        upstream.collect(AttributePaletteCollector(collector, homeUseCase, index, paletteOfCanvas))
    }
}

/**
 * Extension entry point that only builds the wrapper and collects nothing.
 */
internal fun Flow<Attributes>.mapStudioList(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    AttributePaletteFlow(this, useCase, index, palette)
