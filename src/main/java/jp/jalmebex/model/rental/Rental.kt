/*
 * Rental listing mapped from JSON: total_count plus RentalMeta entries, both nullable.
 */
package jp.jalmebex.model.rental

import com.squareup.moshi.Json

import jp.jalmebex.model.meta.RentalMeta

data class Rental(
        @Json(name = "total_count") val totalCount: Int?,
        val metas: List<RentalMeta>?
        )
