package jp.jalmebex.episode

import jp.jalmebex.model.meta.Media

/**
 * マルチビューのメディア
 * @property mediaId Int
 * @property name String
 * @property thumbnailUrl String?
 * @property isSelected Boolean
 */
data class MultiViewMedia(
    val mediaId: Int,
    val name: String,
    val thumbnailUrl: String?,
    val isSelected: Boolean
) {
    /**
     * Lets callers write MultiViewMedia(media) like a constructor call; isSelected defaults to
     * false.
     */
    companion object {
        /**
         * @param media Media
         * @param isSelected Boolean
         * @return MultiViewMedia
         */
        operator fun invoke(media: Media, isSelected: Boolean = false): MultiViewMedia {
            return MultiViewMedia(media.mediaId, media.name, media.thumbnailUrl, isSelected)
        }
    }
}
