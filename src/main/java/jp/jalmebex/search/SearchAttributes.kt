/*
 * Carries search fields for Moshi; year bounds and search type use snake_case JSON keys, and only
 * searchType is non-null.
 */
package jp.jalmebex.search

import com.squareup.moshi.Json

data class SearchAttributes(
    val genre: String?,
    @Json(name = "production_year_from")
    val productionYearFrom: String?,
    @Json(name = "production_year_to")
    val productionYearTo: String?,
    val hour: String?,
    @Json(name = "search_type")
    val searchType: Int,
)
