/*
 * Builds a flat String-to-value map of referrer fields from one
 * LeanplumParamsProvider.ContentOpenParams. The sealed base supplies four common entries: meta id,
 * parent meta id and the two grid coordinates. Each Track subclass copies that map once, at
 * construction, then adds or overwrites id type, referrer page, top menu, canvas id, shelf name
 * and usually the download flag. Every key is a LeanplumParamsKey name lowercased, either directly
 * in the base getter or through the member extension put. Because both levels are sealed, a when
 * over these types can be checked for exhaustiveness.
 */
package jp.jalmebex.leanplummanager

import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue

import timber.log.Timber

/**
 * The input is held privately, so subclasses cannot read this property. Each subclass instead
 * reads its own constructor parameter, which is the same object passed up here. A sealed class
 * cannot be instantiated directly, so a concrete subclass is always what gets constructed.
 */
sealed class ContentOpenEvent(private val contentOpenParams: LeanplumParamsProvider.ContentOpenParams) {
    /**
     * The base getter builds a new map on every read, so each read reflects the input's current
     * values, and changes made to a returned map never show up in later reads. mutableMapOf keeps
     * insertion order, so the entries come in the order listed. For a key named META_ID the map
     * key is meta_id. Subclasses call this getter through super.params during their own
     * construction and then store the result.
     */
    open val params: Map<String, Any?>
        get() = mutableMapOf(
            LeanplumParamsKey.META_ID.name.lowercase() to contentOpenParams.targetMetaId,
            LeanplumParamsKey.PARENT_META_ID.name.lowercase() to contentOpenParams.parentMetaId,
            LeanplumParamsKey.REFERRER_GRID_X.name.lowercase() to contentOpenParams.referrerGridX,
            LeanplumParamsKey.REFERRER_GRID_Y.name.lowercase() to contentOpenParams.referrerGridY
        )

    /**
     * キー名を小文字にして値を格納する
     */
    fun MutableMap<String, Any?>.put(key: LeanplumParamsKey, value: Any?) {
        // The argument here is a String, so this resolves to the standard MutableMap.put and does
        // not recurse into the extension. The previous value that put returns is discarded. As a
        // member extension, this overload is visible only inside ContentOpenEvent and its
        // subclasses, which is why every apply block below can pass a LeanplumParamsKey directly.
        // Putting a key that already exists replaces its value but keeps its original position in
        // these insertion-ordered maps.
        put(key.name.lowercase(), value)
    }

    /**
     * 共通プロパティでない場合はこちらを実装してください
     */
    sealed class Track(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
        ContentOpenEvent(contentOpenParams) {
        /**
         * MetaId:TOP（おすすめ）
         */
        class HomeMeta(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * This is a stored property, evaluated once while the object is constructed and after
             * the base constructor has set its private field. Later reads return this same map
             * instead of rebuilding it as the base getter does. toMutableMap copies the four
             * common entries, and apply adds the rest and returns the map itself. The resulting
             * key order is the four base keys, then id_type, referrer_page, referrer_top_menu,
             * referrer_canvas_id, referrer_shelf_name and enable_download: ten entries in all.
             */
            override val params = super.params.toMutableMap().apply {
                // Id type and page values are a constant's name lowercased, so a constant named
                // META gives meta. The top menu instead uses the constant's label property as it
                // is.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.HOME.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                // Canvas id, shelf name and the download flag pass through from the input
                // unchanged, whatever value it holds there.
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, contentOpenParams.referrerCanvasId)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:TOP（広告）
         */
        class HomeAdvertising(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same entries and sources as HomeMeta except id_type, which is the ADVERTISING name
             * lowercased instead of META.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ADVERTISING.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.HOME.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID,contentOpenParams.referrerCanvasId)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:TOP（ビルボード）
         */
        class HomeBillboard(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Matches HomeMeta in every entry except referrer_shelf_name.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.HOME.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, contentOpenParams.referrerCanvasId)
                // The fixed BILLBOARD label replaces the input's referrerShelfName, so any shelf
                // name on the input does not appear in this map.
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.BILLBOARD.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:検索（ランキング）
         */
        class Search(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * These are search-page entries with the canvas id set to a fixed label instead of the
             * input's referrerCanvasId. Unlike the other search classes, which put null there, the
             * top menu is still the JALMEBEX label.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SEARCH.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.SEARCH_RANKING.label)
                // An explicit null keeps referrer_shelf_name in the map with a null value, so
                // containsKey reports true. Dropping this put would leave the key absent, and a
                // consumer can tell those two cases apart.
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, null)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:検索（パラビビュンド）
         */
        class SearchUnlimitedViewing(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Differs from Search in three entries: the top menu is null, the canvas id is the
             * SEARCH_ALL label, and the shelf name is a fixed label instead of null.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SEARCH.name.lowercase())
                // The top-menu key stays in the map with a null value rather than being removed.
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.SEARCH_ALL.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.SEARCH_JALMEBEX_UNLIMITED_VIEWING.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:検索（レンタルバナー）
         */
        class SearchRental(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Shares the SEARCH_ALL canvas id and null top menu with SearchUnlimitedViewing, but
             * leaves the shelf name null instead of a fixed label.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SEARCH.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.SEARCH_ALL.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, null)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:検索（絞り込み）
         */
        class SearchFilter(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Search page with the SEARCH_CONDITION canvas label and the SEARCH_FILTER shelf
             * label. Neither value comes from the input; only the base entries and the download
             * flag do.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SEARCH.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.SEARCH_CONDITION.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.SEARCH_FILTER.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シリーズ詳細（エピソード一覧）
         */
        class SeriesEpisodeList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Detail-page pattern used by most of the classes that follow: the page is META, the
             * top menu is null, and the canvas id is built from the input's originalMetaId plus a
             * fixed label.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                // The template joins the two parts with a single space, so an originalMetaId of
                // 100 gives "100 " followed by the SERIES_EPISODE_LIST label. If originalMetaId is
                // null, the template renders it as the text null.
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_EPISODE_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シリーズ詳細（おすすめ棚一覧）
         */
        class SeriesRecommend(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same shape as SeriesEpisodeList, but the canvas label is SERIES_RECOMMEND and the
             * shelf name is the fixed RECOMMEND label instead of the input's value.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_RECOMMEND.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.RECOMMEND.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シリーズ詳細（シーズン一覧）
         */
        class SeriesSeasonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same entries as SeriesEpisodeList except the canvas label, which is
             * SERIES_SEASON_LIST; the shelf name still comes from the input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_SEASON_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シーズン詳細
         */
        class Season(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Detail-page pattern with the SEASON canvas label; the shelf name and download flag
             * come from the input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SEASON.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シーズン詳細（エピソード一覧）
         */
        class SeasonEpisodeList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same as Season except the canvas label, which is SEASON_EPISODE_LIST.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SEASON_EPISODE_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シーズン詳細（おすすめ棚一覧）
         */
        class SeasonRecommend(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Unlike SeriesRecommend, EpisodeRecommend and MovieRecommend, this class keeps the
             * input's shelf name rather than the fixed RECOMMEND label.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SEASON_RECOMMEND.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シーズン詳細（シーズン一覧）
         */
        class SeasonSeasonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same as Season except the canvas label, which is SEASON_SEASON_LIST.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SEASON_SEASON_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:エピソード詳細（エピソード一覧）
         */
        class EpisodeEpisodeList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Detail-page pattern with the EPISODE_EPISODE_LIST canvas label and the input's shelf
             * name.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_EPISODE_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:エピソード詳細（おすすめ棚一覧）
         */
        class EpisodeRecommend(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * The canvas label is EPISODE_RECOMMEND, and the shelf name is the fixed RECOMMEND
             * label, so the input's shelf name is dropped.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_RECOMMEND.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.RECOMMEND.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:エピソード詳細（シーズン一覧）
         */
        class EpisodeSeasonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * The shelf name is the fixed SERIES label, not the input's value; the canvas label is
             * EPISODE_SEASON_LIST.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_SEASON_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.SERIES.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:映画詳細（おすすめ棚一覧）
         */
        class MovieRecommend(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Same shape as EpisodeRecommend but with the MOVIE_RECOMMEND canvas label; the shelf
             * name is the fixed RECOMMEND label.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.MOVIE_RECOMMEND.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.RECOMMEND.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:映画詳細（エピソード一覧）
         */
        class MovieEpisodeList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * The shelf name is the fixed EPISODE label and the canvas label is
             * MOVIE_EPISODE_LIST; only the base entries and the download flag come from the input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.MOVIE_EPISODE_LIST.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.EPISODE.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:再生終了（次のエピソード）
         */
        class EpisodeEnd(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Detail-page pattern with the EPISODE_END canvas label; the shelf name comes from the
             * input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_END.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:再生終了（おすすめ）
         */
        class EpisodeEndRecommend(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * This is the only class shown that changes a base entry and that joins the canvas id
             * with an underscore; it still has ten entries, because the grid_y put replaces a
             * value rather than adding a key.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                // The underscore separator means an originalMetaId of 100 gives "100_" followed by
                // the label, where the other detail classes give "100 " with a space.
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId}_${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_END_RECOMMEND.label}")
                // The shelf name is the input's shelf name, a space, then the NEXT_EPISODE label.
                // If the input's shelf name is null, the template renders it as the text null.
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, "${contentOpenParams.referrerShelfName} ${LeanplumParamsValue.ReferrerShelfName.NEXT_EPISODE.label}")
                // Overwrites the base referrer_grid_y with the Int 2 whatever the input held; the
                // key keeps its fourth position. referrer_grid_x still comes from the input.
                put(LeanplumParamsKey.REFERRER_GRID_Y, 2)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:マイリスト
         */
        class MyList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * The page is the MYLIST name lowercased and the canvas id is the fixed MY_LIST label;
             * the shelf name and download flag come from the input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.MYLIST.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.MY_LIST.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（PUSH通知）
         */
        class DeeplinkPush(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Deeplink pattern: the page is DEEPLINK, the top menu is the DEEP_LINK label and the
             * canvas id is the DEEPLINK label, with the shelf name and download flag taken from
             * the input.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（アプリ内Webから）
         */
        class DeeplinkInApp(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            override val params = super.params.toMutableMap().apply {
                // Logging happens inside the initializer, so it fires once when the object is
                // constructed, not each time params is read.
                Timber.v("ContentOpenEvent::DeeplinkInApp(30): ★★★ toMutableMap")
                // From here on, the entries match DeeplinkPush exactly, so the maps of the two
                // classes are equal for the same input.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（アプリ内WebView）
         */
        class DeeplinkInternalWebView(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * The resulting map equals DeeplinkPush's and DeeplinkInApp's for the same input. Only
             * the class and its log message differ, so telling these entry points apart requires
             * the type, not the map.
             */
            override val params = super.params.toMutableMap().apply {
                // Verbose-level log written once, during construction.
                Timber.v("ContentOpenEvent::DeeplinkInternalWebView(31): ★★★ toMutableMap")
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（外部WebView）
         */
        class DeeplinkExternalWebView(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * This map is also identical to the other deeplink classes that use the META id type;
             * only the type and this log line differ.
             */
            override val params = super.params.toMutableMap().apply {
                Timber.v("ContentOpenEvent::DeeplinkExternalWebView(32): ★★★ toMutableMap")
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（プッシュ通知　広告指定時）
         */
        class DeeplinkPushAdvertise(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Deeplink pattern with id_type set to the ADVERTISING name lowercased; all other
             * entries match DeeplinkPush.
             */
            override val params = super.params.toMutableMap().apply {
                // Verbose-level log written once, at construction.
                Timber.v("ContentOpenEvent::DeeplinkPushAdvertise(33): ★★★ toMutableMap")
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ADVERTISING.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:ディープリンク（アプリ内広告）
         */
        class DeeplinkAdvertise(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Produces the same map as DeeplinkPushAdvertise for the same input; only the class
             * and its log message differ.
             */
            override val params = super.params.toMutableMap().apply {
                Timber.v("ContentOpenEvent::DeeplinkAdvertise(34): ★★★ toMutableMap")
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ADVERTISING.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:全て見る（パレット）
         */
        class ViewAllInCanvas(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * PALETTE id type on the home page with the JALMEBEX top menu. No enable_download is
             * put, so the map has nine entries rather than ten, and the key is absent rather than
             * null.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.PALETTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.HOME.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, contentOpenParams.referrerCanvasId)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:ディープリンク（posts詳細（パレット検索））
         */
        class DeeplinkEditorialList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Logs at debug level instead of verbose, once during construction.
             */
            override val params = super.params.toMutableMap().apply {
                Timber.d("ContentOpenEvent::DeeplinkEditorialList(39): ★★★ toMutableMap")
                // PALETTE id type with the deeplink page, top menu and canvas label; the shelf
                // name is the fixed DEEPLINK label instead of the input's value.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.PALETTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.DEEPLINK.label)
                // The download flag is the Boolean false whatever the input's enableDownload
                // holds.
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, false)
            }
        }

        /**
         * MetaId:検索ボタン押下時（人物）
         */
        class SearchResultPersonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * ATTRIBUTE id type on the search page with the SEARCH_PERSON canvas label. No
             * enable_download entry is written, so the map holds nine keys.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SEARCH.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.SEARCH_PERSON.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:ディープリンク（人物詳細（パレット検索））
         */
        class DeeplinkPersonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Logs at debug level once, during construction.
             */
            override val params = super.params.toMutableMap().apply {
                Timber.d("ContentOpenEvent::DeeplinkPersonList(43): ★★★ toMutableMap")
                // ATTRIBUTE id type with the deeplink page, top menu, canvas label and the fixed
                // DEEPLINK shelf label. Unlike DeeplinkEditorialList, the download flag here comes
                // from the input.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.DEEPLINK.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.DEEP_LINK.label)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, LeanplumParamsValue.ReferrerCanvasLabel.DEEPLINK.label)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, LeanplumParamsValue.ReferrerShelfName.DEEPLINK.label)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シリーズ詳細（人物タップ）
         */
        class SeriesDetailPersonList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * ATTRIBUTE id type with the originalMetaId-plus-SERIES_DETAILS canvas id and no
             * enable_download key. For the same input, the map equals those of
             * SeriesDetailGenreList and SeriesDetailStudioList.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:シーズン詳細（シーズン選択）
         */
        class SeasonDetailList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            override val params = super.params.toMutableMap().apply {
                // Verbose log written once, at construction; its text is fixed and does not
                // include any parameter values.
                Timber.v("ContentOpenEvent::SeasonDetailList [45, 49, 55]")
                // Same shape as SeriesDetailPersonList, but with the SEASON_DETAILS canvas label;
                // nine entries, with no download flag.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SEASON_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:エピソード詳細（エピソード選択）
         */
        class EpisodeDetailList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            override val params = super.params.toMutableMap().apply {
                // Verbose log written once, at construction.
                Timber.v("EpisodeDetailList [46, 50, 56]")
                // Same shape as SeasonDetailList, but with the EPISODE_DETAILS canvas label; the
                // shelf name comes from the input.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.EPISODE_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:映画詳細（人物）
         */
        class MovieDetailList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            override val params = super.params.toMutableMap().apply {
                // Verbose log written once, at construction.
                Timber.v("MovieDetailList [47, 51, 57]")
                // Same shape as SeasonDetailList, but with the MOVIE_DETAILS canvas label; nine
                // entries, with no enable_download.
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.MOVIE_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:シリーズ詳細（ジャンルタップ）
         */
        class SeriesDetailGenreList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Identical entries to SeriesDetailPersonList for the same input, including the
             * SERIES_DETAILS canvas label and the missing download flag.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:スタジオ一覧
         */
        class CanvasStudioList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Shares its doc comment with PaletteStudioList but differs in three ways: page is
             * HOME, top menu is the JALMEBEX label, and there is no enable_download key.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.HOME.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, LeanplumParamsValue.ReferrerTopMenu.JALMEBEX.label)
                // The canvas id passes through from the input unchanged, unlike the detail
                // classes, which build it from originalMetaId.
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, contentOpenParams.referrerCanvasId)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }

        /**
         * MetaId:スタジオ一覧
         */
        class PaletteStudioList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * This is the only class shown whose page is the SHELF name lowercased. Canvas id,
             * shelf name and download flag all come from the input, giving ten entries.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.SHELF.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, contentOpenParams.referrerCanvasId)
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
                put(LeanplumParamsKey.ENABLE_DOWNLOAD, contentOpenParams.enableDownload)
            }
        }

        /**
         * MetaId:シリーズ詳細（スタジオタップ）
         */
        class SeriesDetailStudioList(contentOpenParams: LeanplumParamsProvider.ContentOpenParams) :
            Track(contentOpenParams) {
            /**
             * Produces the same map as SeriesDetailPersonList and SeriesDetailGenreList for the
             * same input: ATTRIBUTE id type, META page, null top menu and no enable_download key.
             */
            override val params = super.params.toMutableMap().apply {
                put(LeanplumParamsKey.ID_TYPE, LeanplumParamsValue.IdType.ATTRIBUTE.name.lowercase())
                put(LeanplumParamsKey.REFERRER_PAGE, LeanplumParamsValue.ReferrerPage.META.name.lowercase())
                put(LeanplumParamsKey.REFERRER_TOP_MENU, null)
                put(LeanplumParamsKey.REFERRER_CANVAS_ID, "${contentOpenParams.originalMetaId} ${LeanplumParamsValue.ReferrerCanvasLabel.SERIES_DETAILS.label}")
                put(LeanplumParamsKey.REFERRER_SHELF_NAME, contentOpenParams.referrerShelfName)
            }
        }
    }
}
