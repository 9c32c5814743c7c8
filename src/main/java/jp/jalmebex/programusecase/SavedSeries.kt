/*
 * Paged series state, seeded empty by invoke() and compared against totalCount.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.ProgramMeta

data class SavedSeries(
    val metaId: Int?,
    val totalCount: Int,
    val metas: List<ProgramMeta>
) {
    companion object {
        operator fun invoke(): SavedSeries = SavedSeries(
            metaId = null,
            totalCount = 0,
            metas = emptyList(),
        )
    }

    /**
     * The empty default gives 0 == 0, so it reports true.
     */
    val hasFetchedAll: Boolean
        get() = totalCount == metas.size
}
