/*
 * Describes one entitlement as Moshi reads it from snake_case JSON keys; rightId is the only
 * non-nullable field.
 */
package jp.jalmebex.model.entitlement

import com.squareup.moshi.Json

/**
 * Timestamps stay raw strings; nothing here parses them.
 */
data class UserEntitlement(
    @Json(name = "right_id")
    val rightId: Int,
    @Json(name = "start_at")
    val startAt: String?,
    @Json(name = "end_at")
    val endAt: String?,
    @Json(name = "exercisable_end_at")
    val exercisableEndAt: String?,
    @Json(name = "exercised_at")
    val exercisedAt: String?,
    @Json(name = "exercise_duration")
    val exerciseDuration: Int?,
    @Json(name = "entitled_by")
    val entitledBy: String?
)
