/*
 * Moshi reads the app configuration JSON into these classes, and @Json maps each snake_case key
 * onto a camelCase property. Every property is nullable, so an absent key leaves null, and callers
 * must check each section before using it.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

/**
 * downloadRendition is computed once, when the object is built, and is null whenever renditions is
 * null. For example, non-automatic renditions with minBitrate 0, 800 and 1500 leave two entries.
 * Being declared in the body, it is not part of equals, hashCode, toString or copy.
 */
data class AppsConfig(
    val canvas: Canvas?,
    @Json(name = "continue_watching_meta_schema_ids")
    val continueWatchingMetaSchemaIds: List<Int>?,
    @Json(name = "menu_attribute_sets_key")
    val menuAttributeSetsKey: MenuAttributeSetsKey?,
    @Json(name = "playback_rates")
    val playbackRates: List<PlaybackRate>?,
    val renditions: List<Rendition>?,
    val sorts: List<Sort>?,
    @Json(name = "streaks_ovp_ids")
    val streaksOvpIds: List<Int>?,
    @Json(name = "vbr_renditions")
    val vbrRenditions: Map<String, List<Rendition>>?,
    @Json(name = "webview")
    val webView: WebView?,
    val home: Home?,
    @Json(name = "search")
    val search: Search?,
    @Json(name = "meta_detail")
    val metaDetail: MetaDetail?,
    @Json(name = "contract_lead_deletion_enable_build_number")
    val disableRegistrationFromBuildNumber: Int?,
    @Json(name = "no_contract_display_settings")
    val noContractSentence: NoContractDisplaySetting?,
    @Json(name = "features")
    val features: Features?,
    @Json(name = "multi_aw")
    val loginArtworkList: List<String>?
) {
    // Renditions usable for downloads: excludes the automatic one and those without a minimum bitrate
    val downloadRendition: List<Rendition>? =
        renditions?.filter { it.label != "自動" && it.minBitrate != 0 }
}
