/*
 * Adapts a stream of Recommend values into HomePalette values: each Recommend collected from
 * source becomes one palette, built by HomeUseCaseImpl from the fixed index and canvas palette
 * plus that Recommend's metas.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 特別なパレットのFlow
 */
class SpecialPaletteFlow(
    private val source: Flow<Recommend>,
    private val homeUseCaseImpl: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {

    /**
     * Source is collected anew on every collect, so nothing runs until then.
     */
    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        source.collect {
            collector.emit(homeUseCaseImpl.createHomePaletteWithPalette(index, paletteOfCanvas, it.metas))
        }
    }
}

internal fun Flow<Recommend>.mapRecommends(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    SpecialPaletteFlow(this, useCase, index, palette)
