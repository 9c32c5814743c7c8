/*
 * Moshi-mapped page of viewing histories with a total count and a last-evaluated key, all
 * nullable.
 */
package jp.jalmebex.model.history

import com.squareup.moshi.Json

data class History(
    @Json(name="total_count")
    val totalCount: Int?,
    @Json(name="viewing_histories")
    val viewingHistories: List<ViewingHistory>?,
    @Json(name="last_evaluated_key")
    val lastEvaluatedKey: String?
)
