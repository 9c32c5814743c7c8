/*
 * Holds the detail metadata for one episode as a data class whose constructor parameters map to
 * JSON keys through Moshi's Json annotation. The companion's invoke operator builds an instance
 * from five values and fills every other field with null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Only metaId is non-nullable. Properties without a Json annotation use their own name as the key,
 * while several annotated ones take a different name from their key, such as writers from
 * scenario_writers, isDownloadable from download_flag and duration from episode_runtime. The false
 * default on isDownloadable takes effect only when a caller leaves that argument out.
 */
data class EpisodeDetailMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    val thumbnail: String?,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "production_year") val productionYear: String?,
    val rating: String?,
    @Json(name = "rating_key") val ratingKey: String?,
    @Json(name = "episode_count") val episodeCount: Int?,
    val tags: List<String>?,
    val header: String?,
    val description: String?,
    val copyright: String?,
    val casts: List<LinkParam>?,
    @Json(name = "scenario_writers") val writers: List<LinkParam>?,
    val producers: List<LinkParam>?,
    val directors: List<LinkParam>?,
    val music: String?,
    val country: String?,
    @Json(name = "official_site_url") val officialSiteUrl: String?,
    val language: String?,
    val studio: LinkParam?,
    val genres: List<LinkParam>?,
    val original: String?,
    @Json(name = "original_authors") val originalAuthor: List<LinkParam>?,
    val production: String?,
    @Json(name = "review_score") val reviewScore: Float?,
    val type: String?,
    @Json(name = "schema_id") val schemaId: Int?,
    @Json(name = "lead_season_id") val leadSeasonId: Int?,
    @Json(name = "title_meta_id") val titleMetaId: Int?,
    val url: String?,
    @Json(name = "is_multi") val isMulti: Boolean?,
    @Json(name = "recommend_palette_id") val recommendPaletteId: Int?,
    @Json(name = "episode_number") val episodeNumber: Int?,
    @Json(name = "download_flag") val isDownloadable: Boolean? = false,
    @Json(name = "tvod_flag") val isTvod: Boolean?,
    val remarks: String?,
    @Json(name = "first_broadcast_date") val firstBroadcastDate: String?,
    @Json(name = "release_date") val releaseDate: String?,
    @Json(name = "episode_runtime") val duration: Float?
) {
    companion object {
        /**
         * Because this is an operator invoke on the companion, a call such as EpisodeDetailMeta(7,
         * "thumb", "short", "desc", 24.5f) resolves here rather than to the primary constructor,
         * which needs more arguments. That call yields metaId 7 and duration 24.5, with
         * isDownloadable false because it is not passed, and null in every remaining field.
         */
        operator fun invoke(
            metaId: Int,
            thumbnail: String?,
            shortName: String?,
            description: String?,
            duration: Float?
        ) = EpisodeDetailMeta(
            metaId = metaId,
            thumbnail = thumbnail,
            shortName = shortName,
            description = description,
            isMulti = null,
            name = null,
            parentMetaId = null,
            productionYear = null,
            rating = null,
            ratingKey = null,
            episodeCount = null,
            tags = null,
            header = null,
            copyright = null,
            casts = null,
            writers = null,
            producers = null,
            directors = null,
            music = null,
            country = null,
            officialSiteUrl = null,
            language = null,
            studio = null,
            genres = null,
            original = null,
            originalAuthor = null,
            production = null,
            reviewScore = null,
            type = null,
            schemaId = null,
            leadSeasonId = null,
            titleMetaId = null,
            url = null,
            recommendPaletteId = null,
            episodeNumber = null,
            isTvod = null,
            remarks = null,
            firstBroadcastDate = null,
            releaseDate = null,
            duration = duration
        )
    }
}
