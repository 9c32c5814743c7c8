/*
 * Recommendation item decoded by Moshi; the short_name key fills title, and every field except id
 * is nullable.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class RecommendMeta(
    val id: Int,
    @Json(name = "short_name")
    val title : String?,
    val subtitle : String?,
    val thumbnail : String?,
    val tags : List<String>?,
    @Json(name = "badge_text")
    val badgeText : String?,
    @Json(name = "ticket_flag")
    val ticketFlag: Boolean?,
    @Json(name = "schema_id")
    val schemaId: Int?,
)
