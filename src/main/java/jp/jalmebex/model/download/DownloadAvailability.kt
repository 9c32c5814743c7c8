/*
 * Carries the download rule and exercise timing decoded by Moshi from an availability response.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

data class DownloadAvailability(
    @Json(name = "download_rule") val downloadRule: DownloadRule?,
    @Json(name = "exercise_timing") val exerciseTiming: String?
)
