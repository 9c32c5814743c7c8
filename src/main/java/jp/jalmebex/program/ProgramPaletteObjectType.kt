/*
 * Maps each MetaType onto a closed set of palette object kinds.
 */
package jp.jalmebex.program

import jp.jalmebex.java.MetaType

sealed class ProgramPaletteObjectType {
    object SeriesMeta : ProgramPaletteObjectType()
    object SeasonMeta : ProgramPaletteObjectType()
    object EpisodeMeta : ProgramPaletteObjectType()
    object None : ProgramPaletteObjectType()

    companion object {
        /**
         * The when has no else branch, so it compiles only while these four cases cover every
         * MetaType.
         */
        operator fun invoke(metaType: MetaType): ProgramPaletteObjectType = when (metaType) {
            MetaType.Series -> SeriesMeta
            MetaType.Season -> SeasonMeta
            MetaType.Episode -> EpisodeMeta
            MetaType.None -> None
        }
    }
}
