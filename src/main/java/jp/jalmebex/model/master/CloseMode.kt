/*
 * Holds a view start and end date pair as raw, nullable strings from JSON.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class CloseMode(
    @Json(name = "view_start_date")val viewStartDate: String?,
    @Json(name = "view_end_date")val viewEndDate: String?
) {
}
