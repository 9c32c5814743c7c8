/*
 * Turns a fetched Recommend into a home palette for the stored index. It renames a copy of the
 * canvas palette to the recommendation's name and emits the result to the wrapped flow.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class FetchPaletteRecommend(
    private val paletteOfCanvas: Palette,
    private val flow: FlowCollector<HomePalette>,
    private val homeUseCaseImpl: HomeUseCaseImpl,
    private val index: Int
) : FlowCollector<Recommend> {
    override suspend fun emit(value: Recommend) {
        flow.emit(
            homeUseCaseImpl.createHomePaletteWithPalette(
                index = index,
                paletteOfCanvas.copy(name = value.name),
                if (paletteOfCanvas.values?.recommendKey == "personalize_b") {
                    value.metas.orEmpty().randomOrNull()?.let {
                        listOf(it)
                    }.orEmpty()
                } else {
                    value.metas
                }
            )
        )
    }
}
