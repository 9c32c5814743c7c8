/*
 * Models a query request as Moshi data classes, where each @Json annotation gives the JSON key a
 * property is written under. The companion invoke builds a query from a Palette. It copies the
 * palette's person, studio and genre values into a Condition. It then turns the palette's sort
 * order into a Sort list through Sort.get, using the period instead when no sort order is set. The
 * nested Condition, Range, TimeRange, Gte and Lte classes describe filters, and the factory fills
 * only some Condition fields.
 */
package jp.jalmebex.api.query

import com.squareup.moshi.Json

import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.canvases.Values

data class HomeQuery(
    @Json(name = "device_code") val deviceCode: Int,
    @Json(name = "app_id") val appId: Int = 3,
    @Json(name = "datasource") val dataSource: String = "decorator",
    @Json(name = "expand_object_flag") val expandObjectFlag: Boolean = true,
    val page: Int = 1,
    @Json(name = "min_score") val minScore: Int? = null,
    val grouping: Int? = null,
    val condition: Condition,
    val sort: List<Sort>? = null
) {
    companion object {
        /**
         * Lets callers write HomeQuery(deviceCode, palette, svodFlag, tvodFlag) like a
         * constructor. A null palette.values leaves people, studio and genres null and passes null
         * to Sort.get, which yields the weekly-ranking sort.
         */
        operator fun invoke(
            deviceCode: Int,
            palette: Palette,
            svodFlag: Boolean?,
            tvodFlag: Boolean?
        ): HomeQuery {
            val people = palette.values?.person
            val studio = palette.values?.studio
            val genres = palette.values?.genre
            val condition = Condition(displayTargetFlag = true, svodFlag = svodFlag, tvodFlag = tvodFlag, people = people, studio = studio, genres = genres)
            // sortOrder wins whenever it is non-null; for example, sortOrder null and period
            // "monthly" gives userCount "monthly_ranking".
            val test = palette.values?.sortOrder ?: palette.values?.period
            // expandObjectFlag is forced to false, overriding the true default, while appId,
            // dataSource and page keep their defaults.
            val result = HomeQuery(
                deviceCode = deviceCode,
                expandObjectFlag = false,
                condition = condition,
                sort = Sort.get(test)
            )
            return result
        }
    }


    /**
     * Every filter is nullable and defaults to null, so each caller sets only the filters it
     * needs. Dotted names such as "values.svod_flag" are single literal JSON keys, not nested
     * objects.
     */
    data class Condition(
        @Json(name = "values.display_target_flag") val displayTargetFlag: Boolean? = null,
        @Json(name = "is_on_sale") val isOnSale: Boolean? = null,
        @Json(name = "values.svod_flag") val svodFlag: Boolean? = null,
        @Json(name = "values.tvod_flag") val tvodFlag: Boolean? = null,
        @Json(name = "range") val range: Range? = null,
        @Json(name = "time_range") val timeRange: TimeRange? = null,
        @Json(name = "is_entitled") val isEntitled: Boolean? = null,
        @Json(name = "entitled_by") val entitledBy: String? = null,
        val type: String? = null,
        @Json(name = "values.people") val people: Int? = null,
        @Json(name = "values.studio") val studio: Int? = null,
        @Json(name = "values.genres") val genres: Int? = null,
        @Json(name = "values.duration_search_keys") val durationSearchKeys: String? = null
    )

    data class TimeRange(
        @Json(name = "publish_start_at") val publishStartAt: Gte? = null,
        @Json(name = "values.episode_added_at") val episodeAddedAt: Gte? = null
    )

    /**
     * The start year is bounded by an lte value and the end year by a gte value.
     */
    data class Range(
        @Json(name = "values.search_production_year_start") val searchProductionYearStart: Lte? = null,
        @Json(name = "values.search_production_year_end") val searchProductionYearEnd: Gte? = null
    )

    /**
     * Wraps one bound string, written under the key "gte"; Lte below does the same under "lte".
     */
    data class Gte(
        val gte: String,
    )

    data class Lte(
        val lte: String,
    )

    data class Sort(
        @Json(name = "values.episode_added_at") val episodeAddedAt: String? = null,
        @Json(name = "publish_start_at") val publishStartAt: String? = null,
        @Json(name = "push_rank") val pushRank: String? = null,
        @Json(name = "name_ruby") val nameRuby: String? = null,
        @Json(name = "user_count") val userCount: String? = null,
        @Json(name = "values.production_year") val productionYear: String? = null
    ) {
        companion object {
            /**
             * Maps a short sort code to one or two Sort entries, each setting a single field, kept
             * in the order listed.
             */
            fun get(paletteSortOrder: String?): List<Sort> {
                return when (paletteSortOrder) {
                    "en" -> listOf(Sort(episodeAddedAt = "desc"), Sort(publishStartAt = "desc"))
                    "ps" -> listOf(Sort(publishStartAt = "desc"))
                    "az" -> listOf(Sort(nameRuby = "asc"))
                    "za" -> listOf(Sort(nameRuby = "desc"))
                    "po" -> listOf(Sort(userCount = "weekly_ranking"))
                    "daily", "weekly", "monthly" -> listOf(Sort(userCount = paletteSortOrder + "_ranking"))
                    "yr" -> listOf(Sort(productionYear = "desc"), Sort(publishStartAt = "desc"))
                    // A missing or unrecognised code falls back to the same weekly ranking as
                    // "po".
                    null -> listOf(Sort(userCount = "weekly_ranking"))
                    else -> listOf(Sort(userCount = "weekly_ranking"))
                }
            }
        }
    }
}
