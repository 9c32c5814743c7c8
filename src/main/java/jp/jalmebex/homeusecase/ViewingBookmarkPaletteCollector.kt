/*
 * Maps each ViewingBookMarks value into one HomePalette built from its viewingBookmarks, then
 * forwards it to the wrapped collector, keeping the order in which upstream emits.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.FlowCollector

class ViewingBookmarkPaletteCollector(
    private val collector: FlowCollector<HomePalette>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : FlowCollector<ViewingBookMarks> {

    /**
     * Index and palette come from construction; only the bookmark list varies between emissions,
     * and builder exceptions propagate upstream.
     */
    override suspend fun emit(value: ViewingBookMarks) {
        collector.emit(
            homeUseCase.createHomePaletteWithPalette(
                index,
                paletteOfCanvas,
                value.viewingBookmarks
            )
        )
    }
}
