package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

/**
 * The personalize flag is nullable, so callers must handle its absence.
 */
data class Features(
    @Json(name = "personalize")
    val personalize: Boolean?
)
