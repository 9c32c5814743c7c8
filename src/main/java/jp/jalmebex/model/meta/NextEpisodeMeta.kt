/*
 * Episode that follows the current one, decoded from JSON by Moshi; only metaId is non-nullable,
 * and download_flag fills isDownloadable, which may be null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class NextEpisodeMeta(
    @Json(name = "meta_id")
    val metaId: Int,
    val name: String?,
    val thumbnail: String?,
    @Json(name = "short_name")
    val shortName: String?,
    @Json(name = "title_meta_id")
    val titleMetaId: Int?,
    @Json(name = "parent_meta_id")
    val parentMetaId: Int?,
    @Json(name = "download_flag")
    val isDownloadable: Boolean?
)
