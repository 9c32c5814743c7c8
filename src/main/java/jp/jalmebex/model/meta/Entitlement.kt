package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * 視聴権利
 */
data class Entitlement (

    @Json(name = "entitlement_id")
    val id: Int?,

    @Json(name = "user_id")
    val userId: Int?,

    @Json(name = "start_at")
    val startAt: String?,

    @Json(name = "end_at")
    val endAt: String?,

    @Json(name = "exercised_at")
    val exercisedAt: String?,

    @Json(name = "exercise_duration")
    val exerciseDuration: Any?,

    @Json(name = "exercise_duration_unit")
    val exerciseDurationUnit: Any?,

    @Json(name = "exercisable_start_at")
    val exercisableStartAt: String?,

    @Json(name = "exercisable_end_at")
    val exercisableEndAt: String?,

    @Json(name = "entitled_by")
    val entitledBy: String?,

    @Json(name = "suspend_flag")
    val isSuspend: Boolean?,

    @Json(name = "suspend_reason")
    val suspendReason: String?
)
