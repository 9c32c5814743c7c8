/*
 * Paged recommendation state: invoke() builds the empty start and hasFetchedAll compares loaded
 * objects with totalCount.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.palettes.Object

data class SavedRecommend(
    val refId: String?,
    val totalCount: Int,
    val objects: List<Object>,
    val paletteName: String?,
) {
    companion object {
        operator fun invoke(): SavedRecommend = SavedRecommend(
            refId = null,
            totalCount = 0,
            objects = emptyList(),
            paletteName = null,
        )
    }

    val hasFetchedAll: Boolean
        get() {
            // A zero total counts as complete, so the empty default reports true.
            return totalCount == objects.size || totalCount == 0
        }
}
