/*
 * Describes device-matching lists from JSON; model and manufacture use their property names as
 * keys, and the OS upper bound is one string.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class Device(
    @Json(name = "device_higher_category")val deviceHigherCategory: List<String>?,
    @Json(name = "device_lower_category")val deviceLowerCategory: List<String>?,
    val model: List<String>?,
    val manufacture: List<String>?,
    @Json(name = "os_version_list")val osVersionList: List<String>?,
    @Json(name = "os_version_less_than")val osVersionLessThan: String?
) {
}
