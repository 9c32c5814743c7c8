/*
 * Mirrors the top-level master JSON, with Moshi's @Json names mapping each snake_case key onto a
 * property.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

/**
 * Every section is nullable, so callers must handle an absent key or block.
 */
data class Master(
    @Json(name = "market_url")
    val marketUrl: String?,
    @Json(name = "update")
    val update: Update?,
    @Json(name = "optional_update")
    val optionalUpdate: OptionalUpdate?,
    @Json(name = "maintenance")
    val maintenance: Maintenance?,
    @Json(name = "alert")
    val alert: Alert?,
    @Json(name = "device_specific_messages")
    val deviceSpecificMessages: List<DeviceSpecificMessages>?,
    @Json(name = "close_mode")
    val closeMode: CloseMode?
)
