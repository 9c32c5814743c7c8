/*
 * Sort fields that DefaultSort.queryParams selects; PLAY_COUNT pairs with WEEKLY_RANKING.
 */
package jp.jalmebex.model.meta_reviews

enum class SortType {
    SORT, DELIVERY_START_AT, PLAY_COUNT
}
