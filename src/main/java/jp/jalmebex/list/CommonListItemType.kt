/*
 * Classifies list items by the kind of screen they lead to. A value is built from either a
 * MetaType or an Advertising navigation type through the two companion invoke operators, so
 * callers can write CommonListItemType(x) as if calling a constructor.
 */
package jp.jalmebex.list

import jp.jalmebex.java.MetaType
import jp.jalmebex.model.palettes.Advertising

sealed class CommonListItemType {
    object SeriesMeta : CommonListItemType()
    object SeasonMeta : CommonListItemType()
    object EpisodeMeta : CommonListItemType()
    object Meta : CommonListItemType()
    object Genre : CommonListItemType()
    object Person : CommonListItemType()
    object Studio : CommonListItemType()
    object Editorial : CommonListItemType()
    object DeepLink : CommonListItemType()
    object WebView : CommonListItemType()
    object None : CommonListItemType()

    companion object {
        /**
         * The when has no else branch, so it covers every MetaType case, and a new MetaType case
         * must be mapped here before this compiles.
         */
        operator fun invoke(metaType: MetaType): CommonListItemType =
            when (metaType) {
                MetaType.Series -> SeriesMeta
                MetaType.Season -> SeasonMeta
                MetaType.Episode -> EpisodeMeta
                MetaType.None -> None
            }

        /**
         * Each listed navigation subtype maps to its own item type, while any other
         * NavigationType, including subtypes added later, falls to None instead of failing to
         * compile.
         */
        operator fun invoke(type: Advertising.NavigationType): CommonListItemType =
            when (type) {
                is Advertising.NavigationType.Season -> SeasonMeta
                is Advertising.NavigationType.Episode -> EpisodeMeta
                is Advertising.NavigationType.Meta -> Meta
                is Advertising.NavigationType.Genre -> Genre
                is Advertising.NavigationType.Person -> Person
                is Advertising.NavigationType.Studio -> Studio
                is Advertising.NavigationType.Editorial -> Editorial
                is Advertising.NavigationType.DeepLink -> DeepLink
                is Advertising.NavigationType.WebView -> WebView
                else -> None
            }
    }
}
