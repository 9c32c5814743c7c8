/*
 * Recovers from a failed palette fetch by emitting an empty home palette for the stored index and
 * canvas palette.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.palettes.Palettes
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class FetchPaletteErrorFlow(
    private val flow: FlowCollector<HomePalette>,
    private val homeUseCaseImpl: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) {
    suspend operator fun invoke(
        collector: FlowCollector<Palettes>,
        throwable: Throwable
    ) {
        // The result goes to the stored home-palette flow, not to the Palettes collector passed
        // in; that collector and the throwable are both unused.
        flow.emit(
            homeUseCaseImpl.createHomePaletteWithPalette(
                index = index,
                paletteOfCanvas,
                emptyList()
            )
        )
    }
}
