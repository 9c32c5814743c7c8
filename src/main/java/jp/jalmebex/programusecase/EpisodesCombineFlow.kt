/*
 * Merges several episode flows into one stream. Whenever any source emits, combineInternal passes
 * in the latest value of every source. Each value is appended under its hierarchy type's key to
 * the map kept in impl.savedEpisode. That map is then stored back on impl and emitted, so the next
 * emission builds on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.HierarchyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class EpisodesCombineFlow constructor(
    private val flowArray: Array<Flow<Episodes>>,
    private val impl: ProgramUseCaseImpl,
    private val metaId: Int,
    private val sortOrder: String?,
    private val types: Array<out HierarchyType>
) : Flow<SavedEpisode> {

    override suspend fun collect(collector: FlowCollector<SavedEpisode>) {
        val flowArray = this.flowArray

        collector.combineInternal(
            flowArray,
            { arrayOfNulls<Episodes>(flowArray.size) }
        ) { episodess: Array<Episodes> ->
            // Merges the latest page of each hierarchy type into the previously saved episodes
            var result = (impl.savedEpisode?.episodeMap ?: mapOf()).toMutableMap()
            episodess.mapIndexed { index, episodes ->
                val type = types[index]
                // Types with a null key all share one entry.
                val key = type.key ?: "default_type_key"
                val prevType = result[key]
                val typeName = type.name ?: ""
                // A page without totalCount keeps the stored total, or 0 if none is stored.
                val count = episodes.totalCount ?: prevType?.totalCount ?: 0
                val children = ((prevType?.metas ?: emptyList()) + (episodes.metas ?: emptyList()))
                result[key] = EpisodeChildren(
                    typeName, count, children
                )
            }
            val episode = SavedEpisode(
                metaId = metaId,
                sortOrder = sortOrder,
                episodeMap = result
            )
            impl.savedEpisode = episode
            collector.emit(episode)
        }
    }
}
