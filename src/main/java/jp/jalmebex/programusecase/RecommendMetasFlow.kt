/*
 * Turns each palette into a SavedRecommend whose objects are those already in impl.recommends
 * followed by the palette's own. The result is stored back on impl and emitted, so objects pile up
 * across palettes.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.palettes.Palette
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendMetasFlow(
    private val flow: Flow<Palette>,
    private val refId: String,
    private val impl: ProgramUseCaseImpl
) : Flow<SavedRecommend> {

    override suspend fun collect(collector: FlowCollector<SavedRecommend>) {
        // Every result built here carries a total count of 0.
        flow.collect { palette ->
            val recommend = SavedRecommend(
                refId,
                0,
                (impl.recommends?.objects ?: emptyList()) + (palette.objects
                    ?: emptyList()),
                palette.name
            )
            impl.recommends = recommend
            collector.emit(recommend)
        }
    }
}
