/*
 * Picks which image of a content record feeds a Thumbnail, for four record shapes: bookmark,
 * palette, favorite and rental metadata. Each overload uses the record's plain thumbnail when the
 * art type is null or empty, the tall artwork for posters and the main visual for key art. The
 * three overloads that also take an art kind prefer a non-empty lead or edge episode image for the
 * thumbnail type. A private helper picks a palette title by title type.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.homeusecase.enums.TitleType
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.ArtKind
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.model.meta.RentalMeta
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.userviewingbookmark.BookmarkMeta

class HomeMetaConverter {
    companion object {

        /**
         * Compares the raw art type string with ArtType values directly and takes no art kind, so
         * episode images are never chosen here. Any unmatched string gives the plain thumbnail.
         */
        fun getThumbnail(meta: BookmarkMeta, artType: String?): Thumbnail {
            var meta_thumbnail = meta.thumbnail
            if (artType.isNullOrEmpty()) {
                return Thumbnail(meta_thumbnail)
            }
            return when (artType) {
                ArtType.POSTER.value -> {
                    Thumbnail(
                        meta.tallArtwork,
                    )
                }
                ArtType.KEYART.value -> {
                    Thumbnail(
                        meta.mainVisual,
                    )
                }
                else -> {
                    Thumbnail(
                        meta_thumbnail,
                    )
                }
            }
        }

        fun getThumbnail(meta: Meta, artType: String?, artKind: String?): Thumbnail {
            // A null or empty thumbnail falls back to thumbnailUrl. For example, thumbnail "" with
            // thumbnailUrl set yields thumbnailUrl in both the empty-art-type branch and the
            // default branches.
            var meta_thumbnail = if (meta.thumbnail.isNullOrEmpty()) meta.thumbnailUrl else meta.thumbnail
            if (artType.isNullOrEmpty()) {
                return Thumbnail(meta_thumbnail)
            }
            // getTypeOf maps the string to an ArtType. Any result other than POSTER, KEYART or
            // THUMBNAIL goes to the else branch.
            return when (ArtType.getTypeOf(artType ?: "")) {
                ArtType.POSTER -> {
                    Thumbnail(
                        meta.tallArtwork,
                    )
                }
                ArtType.KEYART -> {
                    Thumbnail(
                        meta.mainVisual,
                    )
                }
                ArtType.THUMBNAIL -> {
                    // An episode image needs both the matching art kind and a non-empty value. For
                    // example, LEAD_EPISODE with an empty leadEpisodeImage drops through to the
                    // plain thumbnail.
                    if (artKind == ArtKind.LEAD_EPISODE.kind && !meta.leadEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.leadEpisodeImage.toString())
                    }
                    if (artKind == ArtKind.EDGE_EPISODE.kind && !meta.edgeEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.edgeEpisodeImage.toString())
                    }
                    // meta.thumbnailUrl or meta.thumbnail
                    Thumbnail(meta_thumbnail,)
                }
                else -> {
                    Thumbnail(meta_thumbnail,)
                }
            }
        }

        /**
         * Makes the same choice as the palette overload, but reads a single thumbnail field with
         * no URL fallback.
         */
        fun getThumbnail(meta: jp.jalmebex.model.userfavorite.Meta, artType: String?, artKind: String?): Thumbnail {
            if (artType.isNullOrEmpty()) {
                return Thumbnail(meta.thumbnail)
            }
            return when (ArtType.getTypeOf(artType ?: "")) {
                ArtType.POSTER -> {
                    Thumbnail(
                        meta.tallArtwork,
                    )
                }
                ArtType.KEYART -> {
                    Thumbnail(
                        meta.mainVisual,
                    )
                }
                ArtType.THUMBNAIL -> {
                    if (artKind == ArtKind.LEAD_EPISODE.kind && !meta.leadEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.leadEpisodeImage.toString())
                    }
                    if (artKind == ArtKind.EDGE_EPISODE.kind && !meta.edgeEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.edgeEpisodeImage.toString())
                    }
                    Thumbnail(
                        meta.thumbnail,
                    )
                }
                else -> {
                    Thumbnail(
                        meta.thumbnail,
                    )
                }
            }
        }
        /**
         * RentalMeta
         */
        fun getThumbnail(meta: RentalMeta, artType: String?, artKind: String?): Thumbnail {
            val meta_thumbnail = meta.thumbnailUrl
            if (artType.isNullOrEmpty()) {
                return Thumbnail(
                    meta.thumbnailUrl,
                )
            }
            // No elvis is needed here, because isNullOrEmpty above smart-casts artType to
            // non-null.
            return when (ArtType.getTypeOf(artType)) {
                ArtType.POSTER -> {
                    Thumbnail(
                        meta.tallArtwork,
                    )
                }
                ArtType.KEYART -> {
                    Thumbnail(
                        meta.mainVisual,
                    )
                }
                // Both the thumbnail-type fallback and the else branch use thumbnailUrl, the only
                // plain image read from this record.
                ArtType.THUMBNAIL -> {
                    if (artKind == ArtKind.LEAD_EPISODE.kind && !meta.leadEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.leadEpisodeImage.toString())
                    }
                    if (artKind == ArtKind.EDGE_EPISODE.kind && !meta.edgeEpisodeImage.isNullOrEmpty()) {
                        return Thumbnail(meta.edgeEpisodeImage.toString())
                    }
                    Thumbnail(
                        meta.thumbnailUrl,
                    )
                }
                else -> {
                    Thumbnail(
                        meta_thumbnail,
                    )
                }
            }
        }

        /**
         * Compares against enum names, not values. SHORT_NAME gives shortName, HIDDEN gives an
         * empty string, and FULL_NAME, null or any other text give name.
         */
        private fun getTitle(meta: Meta, titleType: String?): String? {
            return when (titleType) {
                TitleType.SHORT_NAME.name -> meta.shortName
                TitleType.HIDDEN.name -> ""
                TitleType.FULL_NAME.name -> meta.name
                else -> meta.name
            }
        }
    }
}
