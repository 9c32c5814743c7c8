/*
 * Required-update block: a device version, display start and end dates, and a localized title and
 * message, all nullable, with dates and version kept as unparsed strings.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class Update(
    @Json(name = "required_device_version")
    val requiredDeviceVersion: String?,
    @Json(name = "view_start_date")
    val viewStartDate: String?,
    @Json(name = "view_end_date")
    val viewEndDate: String?,
    @Json(name = "title")
    val title: Title?,
    @Json(name = "message")
    val message: Message?
)
