/*
 * References a right only by its right_id.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class RightMeta(
    @Json(name = "right_id") val rightId: Int
)
