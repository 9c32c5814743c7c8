/*
 * Pairs an episode's detail meta with its parent meta list, returning both unchanged in one Pair.
 * It fits where a two-value suspend combiner is expected.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.ParentMeta

internal class EpisodeViewModelMetaPairMapper :
    suspend (EpisodeDetailMeta, List<ParentMeta>) -> Pair<EpisodeDetailMeta, List<ParentMeta>> {
    override suspend fun invoke(
        p1: EpisodeDetailMeta,
        p2: List<ParentMeta>
    ): Pair<EpisodeDetailMeta, List<ParentMeta>> = p1 to p2
}
