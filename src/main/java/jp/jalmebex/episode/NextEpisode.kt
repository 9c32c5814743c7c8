/*
 * Maps a NextEpisodeMeta into an immutable display model. Missing ids become 0, a missing
 * downloadable flag becomes true, and web thumbnails are swapped for their medium variant.
 */
package jp.jalmebex.episode

import android.net.Uri
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.NextEpisodeMeta

data class NextEpisode(
    val id: Int,
    val name: String?,
    val title: String?,
    val thumbnail: String?,
    val titleMetaId: Int,
    val parentMetaId: Int,
    val isDownloadable: Boolean
) {
    companion object {
        operator fun invoke(meta: NextEpisodeMeta): NextEpisode {
            return NextEpisode(
                id = meta.metaId,
                name = meta.name,
                title = meta.shortName,
                thumbnail = toDisplayThumbnail(meta.thumbnail),
                titleMetaId = meta.titleMetaId ?: 0,
                parentMetaId = meta.parentMetaId ?: 0,
                isDownloadable = meta.isDownloadable ?: true
            )
        }

        private fun toDisplayThumbnail(thumbnail: String?): String? {
            if (thumbnail == null) {
                return null
            }
            // Only http or https URLs go through Thumbnail to pick the medium size. Other values,
            // such as a bare file path whose scheme is null, pass through unchanged.
            return when (Uri.parse(thumbnail).scheme) {
                "http", "https" -> Thumbnail(thumbnail).medium
                else -> thumbnail
            }
        }
    }
}
