/*
 * Holds the recommendation objects fetched so far against their total; invoke() gives an empty
 * state.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.palettes.Object

data class SavedRecommend(
    val refId: String?,
    val totalCount: Int,
    val objects: List<Object>,
) {

    /**
     * The empty default, with 0 of 0, already reads as fully fetched.
     */
    val hasFetchedAll get() = totalCount == objects.size

    companion object {
        operator fun invoke() = SavedRecommend(
            refId = null,
            totalCount = 0,
            objects = listOf(),
        )
    }
}
