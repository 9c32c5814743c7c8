/*
 * Describes one right, such as its viewing and exercise terms, as read from JSON.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * The fields typed Any? keep whatever raw JSON value Moshi reads, so callers must check the
 * runtime type; numbers arrive as Double.
 */
data class Right(
    @Json(name = "right_id") val rightId: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "view_term") val viewTerm: Int?,
    @Json(name = "view_term_unit") val viewTermUnit: Int?,
    @Json(name = "view_limit_date") val viewLimitDate: Any?,
    @Json(name = "exercise_term") val exerciseTerm: Any?,
    @Json(name = "exercise_term_unit") val exerciseTermUnit: Int?,
    @Json(name = "execute_device_rule") val executeDeviceRule: Any?,
    @Json(name = "values") val values: Any?
)
