/*
 * Holds one alert entry read from JSON with Moshi; every field is nullable, and the show count and
 * view dates stay as unparsed strings.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class Alert(
    @Json(name = "alert_id")val alertId: String?,
    @Json(name = "show_count")val showCount: String?, //表示回数の上限値
    @Json(name = "visible")val visible: String?,
    @Json(name = "view_start_date")val viewStartDate: String?,
    @Json(name = "view_end_date")val viewEndDate: String?,
    @Json(name = "title")val title: Title?,
    @Json(name = "message")val message: Message?,
    val url: String?
    ) {
}
