/*
 * Groups fetched episode metas under a name; hasFetchedAll is true once metas.size equals
 * totalCount, for example 20 of 20.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.EpisodeMeta

data class EpisodeChildren(
    val name: String,
    val totalCount: Int,
    val metas: List<EpisodeMeta>,
    val isClosed: Boolean = false
) {
    val hasFetchedAll = totalCount == metas.size
}
