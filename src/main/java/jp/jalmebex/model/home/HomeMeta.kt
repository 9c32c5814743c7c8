/*
 * Moshi-bound JSON record in which @Json maps snake_case keys such as meta_id onto properties.
 */
package jp.jalmebex.model.home

import com.squareup.moshi.Json

data class HomeMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "schema_id") val schemeId: Int,
    val type: String?,
    @Json(name = "download_flag") val isDownloadable: Boolean? = false,
    val name: String?
) {
    companion object {
        /**
         * HomeMeta() yields ids of 0 and nulls elsewhere, while isDownloadable keeps its false
         * default.
         */
        operator fun invoke(): HomeMeta {
            return HomeMeta(0, null, 0, null, name = null)
        }
    }
}
