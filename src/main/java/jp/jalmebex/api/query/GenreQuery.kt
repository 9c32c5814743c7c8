/*
 * Holds a genre query for one device, with app id defaulting to 3 and an optional condition whose
 * dotted keys filter on nested values.
 */
package jp.jalmebex.api.query

import com.squareup.moshi.Json

data class GenreQuery(
        @Json(name = "device_code") val deviceCode: Int,
        @Json(name = "app_id") val appId: Int = 3,
        val condition: Condition?
) {
    /**
     * The display flag defaults to true, and each id filter stays null unless given.
     */
    data class Condition(
            @Json(name = "values.display_target_flag") val displayTargetFlag: Boolean = true,
            @Json(name = "values.rating") val rating: String? = null,
            @Json(name = "values.genres") val genresId: Int? = null,
            @Json(name = "values.people") val peopleId: Int? = null,
            @Json(name = "values.studio") val studioId: Int? = null
    )
}
