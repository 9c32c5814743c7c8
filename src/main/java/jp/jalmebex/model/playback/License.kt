/*
 * Moshi-mapped holder for a license URL, which may be null or absent.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class License(

        @Json(name = "license_url") val licenseUrl: String?
)
