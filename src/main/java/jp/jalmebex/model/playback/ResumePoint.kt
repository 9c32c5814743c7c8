/*
 * Wraps one nullable integer resume position read from the resume_point key.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json

data class ResumePoint(
    @Json(name = "resume_point") val resumePoint: Int?
)
