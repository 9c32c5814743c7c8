/*
 * Wraps decoded meta_reviews entries and total_count; either may be null.
 */
package jp.jalmebex.model.meta_reviews

import com.squareup.moshi.Json

data class ReviewHistory(
        @Json(name = "meta_reviews") val metaReviews: List<MetaReview>?,
        @Json(name = "total_count") val totalCount: Int?
)
