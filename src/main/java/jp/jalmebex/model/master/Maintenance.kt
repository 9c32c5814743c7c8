/*
 * Holds a maintenance notice from JSON; like Alert it has visibility, view dates, title, message
 * and url, but no id or show count.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class Maintenance(
    @Json(name = "visible")val visible: String?,
    @Json(name = "view_start_date")val viewStartDate: String?,
    @Json(name = "view_end_date")val viewEndDate: String?,
    @Json(name = "title")val title: Title?,
    @Json(name = "message")val message: Message?,
    val url: String?
) {
}
