/*
 * Holds one named group of episode metas; hasFetchedAll compares loaded metas against totalCount.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.EpisodeMeta

data class EpisodeChildren(
    val name: String,
    val totalCount: Int,
    val metas: List<EpisodeMeta>,
    val isClosed: Boolean = false
) {
    val hasFetchedAll = totalCount == metas.size
}
