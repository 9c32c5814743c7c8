/*
 * Holds the display data for one episode row, built from an EpisodeDetailMeta through the
 * companion invoke so callers can write EpisodeContent(...) with raw inputs. The builder supplies
 * defaults: Idle when there is no download record, and 0 for a missing score or episode number. It
 * also builds the download request and the share message from the same meta. Being a data class,
 * every field counts toward equality, which the list adapter's diff relies on.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.java.DownloadState
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest

data class EpisodeContent(
    val metaId: Int,
    val name: String?,
    val leadSeasonId: Int?,
    val seasonTitle: String,
    val shortName: String?,
    val tips: String,
    val tags: List<String>,
    val isDownloadable: Boolean = true,
    val downloadState: DownloadState,
    val downloadRequest: VideoDownloadRequest,
    val isFavorite: Boolean,
    val sharingMessage: String,
    val score: Int,
    val seriesId: Int?,
    val parentMetaId: Int?,
    val episodeNumber: Int,
    val schemaId: Int?,
    val entitlementEndAt: String?,
    val ratingKey: String?
) {
    /**
     * True only for schemaId 2, and false when schemaId is null.
     */
    fun isCinema() = schemaId == 2

    companion object {
        /**
         * Download is offered only when meta.isDownloadable is exactly true and the device
         * supports it, so a null flag disables download.
         */
        operator fun invoke(
            seasonTitle: String,
            meta: EpisodeDetailMeta,
            isDownloadSupported: Boolean,
            downloadVideo: DownloadVideo?,
            isFavorite: Boolean,
            score: Int?,
            seriesId: Int?,
            entitlementEndAt: String?
        ): EpisodeContent = EpisodeContent(
            metaId = meta.metaId,
            leadSeasonId = meta.leadSeasonId,
            name = meta.name,
            shortName = meta.shortName,
            tips = createTips(meta),
            tags = meta.tags.orEmpty(),
            isDownloadable = meta.isDownloadable == true && isDownloadSupported,
            downloadState = downloadVideo?.toDownloadState() ?: DownloadState.Idle,
            downloadRequest = VideoDownloadRequest(
                metaId = meta.metaId,
                episodeTitle = meta.shortName,
                episodeDescription = meta.description,
                episodeThumbnail = meta.thumbnail
            ),
            seasonTitle = seasonTitle,
            isFavorite = isFavorite,
            sharingMessage = """Paraviで「${meta.shortName}」を視聴中${System.lineSeparator()}${meta.url}""",
            score = score ?: 0,
            seriesId = seriesId,
            parentMetaId = meta.parentMetaId,
            episodeNumber = meta.episodeNumber ?: 0,
            schemaId = meta.schemaId,
            entitlementEndAt = entitlementEndAt,
            ratingKey = meta.ratingKey
        )

        /**
         * Joins the present parts with "・". For example, production year "2020", no rating and an
         * episode count of 12 give "2020・12エピソード".
         */
        private fun createTips(meta: EpisodeDetailMeta): String =
            mutableListOf<String>().apply {
                meta.productionYear?.let { add(it) }
                meta.rating?.let { add(it) }
                // A count of zero or less adds nothing, so no count part is shown.
                meta.episodeCount?.toInt()?.also { if (it > 0) add("${it}エピソード") }
            }.joinToString("・")
    }
}
