/*
 * Collects fetched Palettes and turns only the first palette into a home palette for the stored
 * index. It pairs that palette with the stored structure's values and emits the result to the
 * wrapped home-palette flow.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Structure
import jp.jalmebex.model.palettes.Palettes
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class FetchPaletteFirst(
    private val flow: FlowCollector<HomePalette>,
    private val homeUseCaseImpl: HomeUseCaseImpl,
    private val index: Int,
    private val structure: Structure
) : FlowCollector<Palettes> {
    override suspend fun emit(value: Palettes) {
        // A null or empty palettes list emits nothing; for a list of three palettes only the first
        // is used.
        value.palettes.orEmpty().firstOrNull()?.let {
            flow.emit(
                homeUseCaseImpl.createHomePaletteWithPalette(
                    index = index,
                    structure.values,
                    it
                )
            )
        }
    }
}
