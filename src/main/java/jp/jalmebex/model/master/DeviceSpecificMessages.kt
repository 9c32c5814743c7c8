/*
 * Pairs a nested Device with a title, message, status and re-show interval, the interval kept as a
 * string.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class DeviceSpecificMessages(
    val device: Device?,
    @Json(name = "interval_days")val intervalDays: String?,//何日後に再表示するか
    val status: String?,
    @Json(name = "title")val title: Title?,
    @Json(name = "message")val message: Message?,
) {
}
