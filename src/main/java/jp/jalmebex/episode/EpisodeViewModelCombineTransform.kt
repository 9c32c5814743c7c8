/*
 * Turns one array of latest values from the combined flows into a CombineData and emits it, adding
 * the meta, palette id, parent meta fields and series id fixed at construction. The array slots
 * must keep this order: Boolean, Int, SavedEpisode, SavedSeries, SavedRecommend, next-episode
 * list, media list, Entitlement, Int, UserToken.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.episodeusecase.SavedRecommend
import jp.jalmebex.episodeusecase.SavedSeries
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta

import kotlinx.coroutines.flow.FlowCollector

class EpisodeViewModelCombineTransform(
    private val meta: EpisodeDetailMeta,
    private val recommendPaletteId: Int?,
    private val parentMeta: ParentMeta?,
    private val seriesId: Int?
) : suspend (FlowCollector<EpisodeViewModel.CombineData>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<EpisodeViewModel.CombineData>,
        p2: Array<Any?>
    ) {
        p1.emit(
            EpisodeViewModel.CombineData(
                meta,
                p2[0] as Boolean,
                p2[1] as Int,
                p2[2] as SavedEpisode,
                p2[3] as? SavedSeries,
                p2[4] as SavedRecommend,
                (p2[5] as List<*>).map { it as NextEpisodeMeta },
                (p2[6] as List<*>).map { it as Media },
                recommendPaletteId,
                parentMeta?.name,
                parentMeta?.parentMetaId,
                seriesId,
                p2[7] as? Entitlement,
                parentMeta?.defaultSort,
                p2[8] as? Int,
                p2[9] as? UserToken
            )
        )
    }
}
