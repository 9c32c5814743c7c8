/*
 * Combines several Episodes flows into one SavedEpisode flow: once every source has emitted, any
 * new value passes the latest values, in flowArray order, to GetEpisodesCombineTransform. The file
 * suppresses visibility checks to call the library's internal combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.Episodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class GetEpisodesCombineFlow(
    private val flowArray: Array<Flow<Episodes>>,
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int?,
    private val sortOrder: String?,
    private val types: Array<out HierarchyType>
) :
    Flow<SavedEpisode> {
    override suspend fun collect(collector: FlowCollector<SavedEpisode>) {
        val transform = GetEpisodesCombineTransform(useCase, metaId, sortOrder, types)
        // The lambda's receiver is the downstream collector, so this is passed on as the emit
        // target.
        collector.combineInternal(flowArray, GetEpisodesCombineArrayFactory(flowArray)) { episodess ->
            transform(this, episodess)
        }
    }

}
