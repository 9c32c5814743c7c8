/*
 * Folds one round of combined Episodes into the use case's saved SavedEpisode: slot index picks
 * the HierarchyType, and metas are appended under its key. The result is stored back before
 * emission, so later rounds extend it.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.HierarchyType
import kotlinx.coroutines.flow.FlowCollector

class GetEpisodesCombineTransform(
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int?,
    private val sortOrder: String?,
    private val types: Array<out HierarchyType>
) {

    suspend operator fun invoke(collector: FlowCollector<SavedEpisode>, episodess: Array<Episodes>) {
        val savedEpisodeMap: MutableMap<String, EpisodeChildren> =
            useCase.savedEpisode?.episodeMap?.toMutableMap() ?: mutableMapOf()
        episodess.mapIndexed { index, episodes ->
            val type = types[index]
            val typeKey = type.key ?: "default_type_key"
            val prevChildren = savedEpisodeMap[typeKey]
            savedEpisodeMap[typeKey] = EpisodeChildren(
                type.name.orEmpty(),
                episodes.totalCount ?: prevChildren?.totalCount ?: 0,
                prevChildren?.metas.orEmpty() + episodes.metas.orEmpty()
            )
        }
        val savedEpisode = SavedEpisode(metaId, sortOrder, savedEpisodeMap)
        useCase.savedEpisode = savedEpisode
        collector.emit(savedEpisode)
    }

}
