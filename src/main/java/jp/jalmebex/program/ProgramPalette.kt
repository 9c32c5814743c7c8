/*
 * Builds a ProgramPalette of display-ready objects from a Palette model. The companion invoke
 * reads the palette's art kind once, then turns each entry's meta into a ProgramPaletteObject. It
 * picks artwork through getThumbnail, the badge through TextFormatter and the type through
 * ProgramPaletteObjectType. Missing fields become nulls or defaults instead of failing.
 */
package jp.jalmebex.program

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.ArtKind
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.palettes.Palette

data class ProgramPalette(
    val objects: List<ProgramPaletteObject>
) {
    companion object {
        operator fun invoke(palette: Palette): ProgramPalette {
            // The same art type value is passed for every object, and getThumbnail resolves it
            // with ArtType.getTypeOf.
            val poster = ArtType.POSTER.value
            // Read once from the palette values and shared by all objects; null values give an
            // empty string.
            val artKind = palette.values?.artKind ?: ""
            return ProgramPalette(
                palette.objects?.map {
                    ProgramPaletteObject(
                        id = it.meta?.metaId ?: 0,
                        url = it.meta?.thumbnailUrl,
                        title = it.meta?.name,
                        subtitle = it.meta?.header,
                        thumbnail = it.meta?.getThumbnail(poster, artKind),
                        badgeText = TextFormatter.resolveBadgeText(it.meta?.badgeText, it.meta?.tags ?: listOf(), it.meta?.ticketFlag ?: false, true),
                        type = ProgramPaletteObjectType.invoke(MetaType[it.meta?.schemaId])
                    )
                } ?: listOf()
            )
        }

        // Picks the artwork for the art type, falling back to the thumbnail (or its URL when empty)
        private fun Meta.getThumbnail(artType: String?, artKind: String?): Thumbnail {
            // This fallback is used whenever no art-type-specific image applies, including for
            // unmatched art types.
            val thumbnail = if (!this.thumbnail.isNullOrEmpty()) {
                this.thumbnail
            } else {
                this.thumbnailUrl
            }
            return if (artType.isNullOrEmpty()) {
                Thumbnail(thumbnail)
            } else {
                val typeOf = ArtType.getTypeOf(artType)
                when (typeOf) {
                    ArtType.POSTER ->
                        Thumbnail(tallArtwork)
                    ArtType.KEYART ->
                        Thumbnail(mainVisual)
                    ArtType.THUMBNAIL -> {
                        when {
                            // An episode image wins only when the art kind matches and that image
                            // is non-empty; otherwise the fallback thumbnail is used.
                            artKind == ArtKind.LEAD_EPISODE.kind && !leadEpisodeImage.isNullOrEmpty() ->
                                Thumbnail(leadEpisodeImage)
                            artKind == ArtKind.EDGE_EPISODE.kind && !edgeEpisodeImage.isNullOrEmpty() ->
                                Thumbnail(edgeEpisodeImage)
                            else -> Thumbnail(thumbnail)
                        }
                    }
                    else -> {
                        Thumbnail(thumbnail)
                    }
                }
            }
        }
    }
}
