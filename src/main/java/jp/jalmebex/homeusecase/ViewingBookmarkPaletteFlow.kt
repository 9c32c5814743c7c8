/*
 * Wraps a Flow of ViewingBookMarks so that collecting it yields HomePalette values. Nothing runs
 * at construction. Each collect call runs upstream.collect again, using a fresh
 * ViewingBookmarkPaletteCollector bound to the given downstream.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewingBookmarkPaletteFlow(
    private val upstream: Flow<ViewingBookMarks>,
    private val homeUseCase: HomeUseCaseImpl,
    private val index: Int,
    private val paletteOfCanvas: Palette
) : Flow<HomePalette> {

    override suspend fun collect(collector: FlowCollector<HomePalette>) {
        // Returns when upstream completes or throws; emits one HomePalette per bookmark value
        // received.
        upstream.collect(ViewingBookmarkPaletteCollector(collector, homeUseCase, index, paletteOfCanvas))
    }
}

/**
 * Entry point that builds the wrapper without collecting anything.
 */
internal fun Flow<ViewingBookMarks>.mapViewingBookmarks(useCase: HomeUseCaseImpl, index: Int, palette: Palette): Flow<HomePalette> =
    ViewingBookmarkPaletteFlow(this, useCase, index, palette)
