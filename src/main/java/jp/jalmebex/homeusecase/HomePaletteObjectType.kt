/*
 * Defines a closed set of singleton kinds for what a home palette object points to. Two invoke
 * operators on the companion turn either a MetaType or an advertising NavigationType into one of
 * these kinds, so callers can write HomePaletteObjectType(x).
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.java.MetaType
import jp.jalmebex.model.palettes.Advertising.NavigationType

sealed class HomePaletteObjectType {
    companion object {
        /**
         * This when has no else branch, so it must cover every MetaType constant. Adding a
         * MetaType constant stops this from compiling until a case is added for it.
         */
        operator fun invoke(metaType: MetaType): HomePaletteObjectType = when (metaType) {
            MetaType.Series -> SeriesMeta
            MetaType.Season -> SeasonMeta
            MetaType.Episode -> EpisodeMeta
            MetaType.None -> None
        }

        /**
         * SeriesMeta is only reachable from MetaType, since no navigation case maps to it. Any
         * navigation subtype not listed here falls through else to None.
         */
        operator fun invoke(type: NavigationType): HomePaletteObjectType = when (type) {
            is NavigationType.Season -> SeasonMeta
            is NavigationType.Episode -> EpisodeMeta
            is NavigationType.Meta -> Meta
            is NavigationType.Search -> Search
            is NavigationType.Genre -> Genre
            is NavigationType.Person -> Person
            is NavigationType.Studio -> Studio
            is NavigationType.Editorial -> Editorial
            is NavigationType.DeepLink -> DeepLink
            is NavigationType.WebView -> WebView
            else -> None
        }
    }

    object SeriesMeta: HomePaletteObjectType()
    object SeasonMeta: HomePaletteObjectType()
    object EpisodeMeta: HomePaletteObjectType()
    object Meta: HomePaletteObjectType()

    object Search: HomePaletteObjectType()
    object Genre: HomePaletteObjectType()
    object Person: HomePaletteObjectType()
    object Studio: HomePaletteObjectType()

    object Editorial: HomePaletteObjectType()
    object DeepLink: HomePaletteObjectType()
    object WebView: HomePaletteObjectType()

    object None: HomePaletteObjectType()
}
