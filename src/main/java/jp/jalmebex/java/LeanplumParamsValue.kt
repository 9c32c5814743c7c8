/*
 * Holds the fixed values for referrer and ID-type parameters as nested enums. ReferrerTopMenu,
 * ReferrerCanvasLabel and ReferrerShelfName each carry a label string beside the constant name,
 * while ReferrerPage and IdType carry only their names. ReferrerPage, ReferrerTopMenu,
 * ReferrerCanvasLabel and ReferrerShelfName each have a deeplink entry, and each of those entries
 * that has a label uses the lower-case text deeplink.
 */
package jp.jalmebex.java

class LeanplumParamsValue {
    /**
     * リファラーページ
     */
    enum class ReferrerPage {
        /**
         * These values have no label, so each one is known only by its upper-case name.
         */
        HOME,           // ホーム
        SEARCH,         // 検索
        META,           // 詳細画面
        MYLIST,         // マイリスト
        DEEPLINK,       // deeplink
        SHELF           // シェルフ
    }

    /**
     * リファラーページ遷移元
     */
    enum class ReferrerTopMenu(val label: String) {
        /**
         * The label capitalises only its first letter, so it is not the same string as the
         * constant name.
         */
        JALMEBEX("Jalmebex"),
        /**
         * The constant name has an underscore but the label does not.
         */
        DEEP_LINK("deeplink")           // deeplink
    }

    /**
     * リファラーキャンバスID種別
     */
    enum class ReferrerCanvasLabel(val label: String) {
        /**
         * Each label below is its constant name in lower case, with one exception at MY_LIST.
         */
        SEARCH_RANKING("search_ranking"),                   // 検索ランキング
        SEARCH_ALL("search_all"),                           // 検索全件
        SEARCH_PERSON("search_person"),                     // 検索人物
        SEARCH_CONDITION("search_condition"),               // 検索条件
        SERIES_EPISODE_LIST("series_episode_list"),         // 詳細シリーズから子訪問
        SERIES_RECOMMEND("series_recommend"),               // 詳細シリーズ欄からおすすめへ遷移
        SERIES_SEASON_LIST("series_season_list"),           // 詳細シリーズ欄からシリーズ遷移
        SEASON("season"),                                   // 詳細シーズンから親訪問
        SEASON_EPISODE_LIST("season_episode_list"),         // 詳細シーズンから子訪問
        SEASON_RECOMMEND("season_recommend"),               // 詳細シーズン欄からおすすめへ遷移
        SEASON_SEASON_LIST("season_season_list"),           // 詳細シーズン欄からシーズンへ遷移
        EPISODE_EPISODE_LIST("episode_episode_list"),       // 詳細エピソードから親訪問
        EPISODE_RECOMMEND("episode_recommend"),             // 詳細エピソード欄からおすすめへ遷移
        EPISODE_SEASON_LIST("episode_season_list"),         // 詳細エピソードから子訪問
        MOVIE_RECOMMEND("movie_recommend"),                 // 詳細ムービー欄からおすすめへ遷移
        MOVIE_EPISODE_LIST("movie_episode_list"),           // 詳細ムービーから親訪問
        EPISODE_END("episode_end"),                         // エピソード欄から視聴終了
        EPISODE_END_RECOMMEND("episode_end_recommend"),     // エピソード欄からおすすめへ遷移
        /**
         * The label drops the underscore, giving mylist rather than my_list.
         */
        MY_LIST("mylist"),                                  // マイリスト
        INFO("info"),                                       // 通知
        SERIES_DETAILS("series_details"),                   // シリーズ詳細
        SEASON_DETAILS("season_details"),                   // 詳細シーズン詳細
        EPISODE_DETAILS("episode_details"),                 // 詳細エピソード詳細
        MOVIE_DETAILS("movie_details"),                     // 詳細ムービー詳細
        DEEPLINK("deeplink")                                // deeplink
    }

    /**
     * リファラーシェルフ名
     */
    enum class ReferrerShelfName(val label: String) {
        /**
         * These labels are Japanese display text, not forms of the constant names; only DEEPLINK
         * has an all-ASCII label.
         */
        BILLBOARD("ビルボード"),                     // ビルボード
        SEARCH_JALMEBEX_UNLIMITED_VIEWING("Paravi見放題"),// 検索ランキング  Paravi見放題
        SEARCH_PERSON("人物"),                        // 検索人物
        SEARCH_FILTER("条件検索"),                    // 条件検索
        EPISODE("エピソード"),                          // エピソード
        RECOMMEND("おすすめ"),                          // おすすめ
        SERIES("シリーズ"),                            // シリーズ
        NEXT_EPISODE("次はこちら"),                      // 次はこちら
        FAVORITE("お気に入り"),                          // お気に入り
        VIEWING("視聴中"),                              // 視聴中
        RENTAL("レンタル中"),                            // レンタル中
        DOWNLOAD("ダウンロード"),                        // ダウンロード
        HISTORY("視聴履歴"),                             // 視聴履歴
        NOTIFICATION("通知"),                           // 通知
        INFORMATION("お知らせ"),                         // お知らせ
        DEEPLINK("deeplink")                            // deeplink
    }

    /**
     * 対象ID種別
     */
    enum class IdType {
        /**
         * Like ReferrerPage, these constants carry no label.
         */
        META,           // meta
        ADVERTISING,    // 広告ID
        PALETTE,        // パレット
        ATTRIBUTE        // 属性
    }
}
