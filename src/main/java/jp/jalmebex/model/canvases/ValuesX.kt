/*
 * Decodes a second shape of canvas settings with Moshi, sharing many keys with Values but typing
 * some of them differently.
 */
package jp.jalmebex.model.canvases

import com.squareup.moshi.Json

/**
 * Here link_canvas decodes into a nested LinkCanvas object rather than a string. The hide_all
 * property is Any?, so it accepts whatever JSON value arrives.
 */
data class ValuesX(
    @Json(name = "num_of_rows") val numOfRows: String?,
    @Json(name = "art_type") val artType: String?,
    @Json(name = "art_kind") val artKind: String?,
    @Json(name = "title_type") val titleType: String?,
    @Json(name = "card_title_display_setting") val cardTitleDisplaySetting: String?,
    @Json(name = "text_area") val textArea: String?,
    @Json(name = "tips") val tips: String?,
    @Json(name = "card_size") val cardSize: String?,
    @Json(name = "view_type") val viewType: String?,
    @Json(name = "mb_list_layout") val mbListLayout: String?,
    @Json(name = "link_canvas") val linkCanvas: LinkCanvas?,
    @Json(name = "hide_all") val hideAll: Any?
)
