/*
 * Holds an attribute query as a filter condition plus an optional sort, with Moshi's @Json mapping
 * properties to snake_case and dotted keys. Sort.get turns a palette sort code into a Sort with
 * one field set.
 */
package jp.jalmebex.api.query

import com.squareup.moshi.Json

data class AttributeQuery(
        val condition: Condition,
        val sort: Sort? = null
) {
    data class Condition(
            @Json(name = "attribute_type") val attributeType: String? = null,
            val type: String? = null,
            @Json(name = "name_no_kana") val nameNoKana: Boolean? = null,
            @Json(name = "values.display_target_flag") val displayTargetFlag: Boolean? = null
    )

    data class Sort(
            @Json(name = "push_rank") val pushRank: String? = null,
            @Json(name = "publish_start_at") val publishStartAt: String? = null,
            @Json(name = "name_ruby") val nameRuby: String? = null,
            @Json(name = "user_count") val userCount: String? = null
    ) {
        companion object {
            /**
             * Every other field stays null. For example, "za" gives nameRuby = "desc", and null or
             * any unknown code falls back to pushRank = "desc".
             */
            fun get(paletteSortOrder: String?): Sort {
                return when (paletteSortOrder) {
                    "ps" -> Sort(publishStartAt = "desc")
                    "az" -> Sort(nameRuby = "asc")
                    "za" -> Sort(nameRuby = "desc")
                    else -> Sort(pushRank = "desc")
                }
            }
        }
    }
}
