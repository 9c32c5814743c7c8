/*
 * Combines the given flows into a flow of CombineData. It hands combineInternal the source flows,
 * a supplier of a slot array sized to them, and the transform that builds each CombineData. The
 * suppression lets this file call that internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.jalmebex.episode

import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.ParentMeta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// combineInternal is the library-internal engine behind the combine operators.
class EpisodeViewModelCombinedFlow(
    private val flows: Array<Flow<*>>,
    private val meta: EpisodeDetailMeta,
    private val recommendPaletteId: Int?,
    private val parentMeta: ParentMeta?,
    private val seriesId: Int?
) : Flow<EpisodeViewModel.CombineData> {
    /**
     * Each collect starts a fresh combine, and nothing is emitted until every source flow has
     * emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<EpisodeViewModel.CombineData>) =
            collector.combineInternal(
                flows,
                EpisodeViewModelCombineArraySupplier(flows),
                EpisodeViewModelCombineTransform(
                    meta,
                    recommendPaletteId,
                    parentMeta,
                    seriesId
                )
            )
}
