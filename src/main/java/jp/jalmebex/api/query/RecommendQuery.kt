/*
 * Holds a paged recommend query for one device, with app id defaulting to 3 and data source to
 * "decorator". Its condition can name one Series under the "not" key.
 */
package jp.jalmebex.api.query

import com.squareup.moshi.Json

data class RecommendQuery(
        @Json(name = "device_code") val deviceCode: Int,
        @Json(name = "app_id") val appId: Int = 3,
        val page: Int,
        val limit: Int,
        @Json(name = "datasource") val dataSource: String = "decorator",
        val condition: Condition
) {
    data class Condition(
            @Json(name = "values.display_target_flag") val displayTargetFlag: Boolean,
            @Json(name = "not") val not: Series? = null
    )

    data class Series(
            val id: Int
    )
}
