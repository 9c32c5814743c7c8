/*
 * Moshi-mapped record of a right id with its start and end time strings.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class Entitlement(
        @Json(name = "right_id") var rightId: Int?,
        @Json(name = "start_at") var startAt: String?,
        @Json(name = "end_at") var endAt: String?
)
