/*
 * Holds one program's display data, built from a ProgramMeta through the companion invoke, which
 * derives tips and seriesId and fills defaults.
 */
package jp.jalmebex.program

import jp.jalmebex.java.MetaType
import jp.jalmebex.java.TextFormatter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.model.meta.ProgramMeta

data class ProgramContent(
    val metaId: Int,
    val thumbnail: Thumbnail?,
    val title: String?,
    val tips: String?,
    val tags: List<String>,
    val synopsis: String?,
    val titleMetaId: Int?,
    val seriesId: Int?,
    val parentMetaId: Int?,
    val isDownloadable: Boolean
) {

    /**
     * A Series meta with id 5 and parent 3 gets seriesId 5, so this is true; any other type copies
     * its parent into seriesId, so it is false.
     */
    val isSeries: Boolean
        get() = seriesId != null && seriesId != parentMetaId

    companion object {
        operator fun invoke(meta: ProgramMeta): ProgramContent {
            val tips = TextFormatter.createTips(meta.productionYear, meta.episodeCount)
            return ProgramContent(
                metaId = meta.metaId,
                thumbnail = Thumbnail(meta.thumbnail),
                title = meta.name,
                tips = tips,
                tags = meta.tags ?: emptyList(),
                synopsis = meta.synopsis,
                titleMetaId = meta.titleMetaId,
                seriesId = if (MetaType.get(meta.schemaId) == MetaType.Series) meta.metaId else meta.parentMetaId,
                parentMetaId = meta.parentMetaId,
                isDownloadable = meta.isDownloadable ?: false
            )
        }
    }
}
