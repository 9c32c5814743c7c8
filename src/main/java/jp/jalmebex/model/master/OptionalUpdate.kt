/*
 * Optional-update block: display window, device version, expiry days and a localized title and
 * message, each a nullable JSON field.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

/**
 * Days, dates and version stay unparsed strings.
 */
data class OptionalUpdate(
    @Json(name = "optional_version_expired_days")
    val optionalVersionExpiredDays: String?,
    @Json(name = "view_start_date")
    val viewStartDate: String?,
    @Json(name = "view_end_date")
    val viewEndDate: String?,
    @Json(name = "optional_device_version")
    val optionalDeviceVersion: String?,
    @Json(name = "title")
    val title: Title?,
    @Json(name = "message")
    val message: Message?
)
