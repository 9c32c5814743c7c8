/*
 * Order values that DefaultSort.queryParams pairs with a SortType for queries.
 */
package jp.jalmebex.model.meta_reviews

enum class OrderType {
    ASC, DESC, WEEKLY_RANKING
}
