/*
 * Carries one group of settings read from JSON with Moshi, where each @Json name maps a snake_case
 * key onto a camelCase property. Every property is nullable, so a JSON null for any key decodes
 * without error and callers must handle null for each field.
 */
package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

data class ValuesX(
    @Json(name = "art_kind")
    val artKind: String?,
    @Json(name = "art_type")
    val artType: String?,
    @Json(name = "art_type_on_list")
    val artTypeOnList: String?,
    @Json(name = "badge_on_canvas")
    val badgeOnCanvas: Boolean?,
    @Json(name = "badge_on_list")
    val badgeOnList: Boolean?,
    @Json(name = "card_size")
    val cardSize: String?,
    @Json(name = "card_title_display_setting")
    val cardTitleDisplaySetting: String?,
    @Json(name = "num_of_rows")
    val numOfRows: String?,
    @Json(name = "text_area")
    val textArea: String?,
    @Json(name = "tips")
    val tips: String?,
    @Json(name = "title_type")
    val titleType: String?,
    @Json(name = "view_type")
    val viewType: String?,
    val person: Int?,
    val genre: Int?,
    val studio: Int?,
    @Json(name = "sort_order")
    val sortOrder: String?,
    val period: String?,
    @Json(name = "mb_list_layout")
    val mbListLayout: String?,
    @Json(name = "context")
    val context: String?,
    @Json(name = "recommend_key")
    val recommendKey: String?,
    @Json(name = "link_canvas")
    val linkCanvas: String?,
    @Json(name = "hide_all")
    val hideAll: Boolean?
)
