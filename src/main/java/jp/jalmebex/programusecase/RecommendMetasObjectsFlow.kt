/*
 * Appends each page of palette objects to those in impl.recommends. The merged SavedRecommend,
 * with a null name, is saved back on impl and then emitted.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.palettes.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendMetasObjectsFlow(
    private val flow: Flow<Objects>,
    private val refId: String,
    private val impl: ProgramUseCaseImpl
) : Flow<SavedRecommend> {

    override suspend fun collect(collector: FlowCollector<SavedRecommend>) {
        // A page without totalCount keeps the stored total, or 0 if nothing is stored.
        flow.collect { objects ->
            val result = SavedRecommend(
                refId,
                objects.totalCount ?: impl.recommends?.totalCount ?: 0,
                (impl.recommends?.objects ?: emptyList()) + (objects.objects
                    ?: emptyList()),
                null
            )
            impl.recommends = result
            collector.emit(result)
        }
    }
}
