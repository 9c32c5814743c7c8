/*
 * Keeps the metas fetched so far for a series together with the series' total count.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.ProgramMeta

data class SavedSeries(val metaId: Int?, val totalCount: Int, val metas: List<ProgramMeta>) {
    val hasFetchedAll: Boolean
        get() = totalCount == metas.size

    companion object {
        /**
         * Empty start state: 0 of 0 metas counts as all fetched.
         */
        operator fun invoke(): SavedSeries = SavedSeries(null, 0, emptyList())
    }
}
