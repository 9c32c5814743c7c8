/*
 * Holds one review's score and update time as decoded from JSON.
 */
package jp.jalmebex.model.meta_reviews

import com.squareup.moshi.Json

data class MetaReview(
        val score: Int?,
        @Json(name = "updated_at") val updatedAt: String?
)
