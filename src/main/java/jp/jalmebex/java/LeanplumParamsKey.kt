package jp.jalmebex.java

/*
    Leanplum のKey
 */
enum class LeanplumParamsKey {
    /* カテゴリ */
    SUB_MENU,

    /* 現在のカテゴリ */
    CATEGORY,

    /** 検索時のクエリ */
    QUERY,

    /** メタID指定のイベント発火時 タイトルid*/
    META_ID,

    /** メタID指定のイベント発火時 親タイトルid*/
    PARENT_META_ID,

    /** 設定できるのか？*/
    EPISODE_NUMBER,

    /** 作品なのか？ */
    IS_EPISODE,

    /** 件数 */
    NUMBER_RESULT,

    /** 検索時の条件設定 */
    SEARCH_ATTRIBUTES,

    /** パレットID */
    PALETTE_ID,

    /** パレット名 */
    PALETTE_NAME,

    /** URL？ */
    URL,

    /** パレット遷移前の親パレットのID */
    MESSAGE_ID,

    /** インフォメーションのID */
    INFO_ID,

    /** MYLIST表示中、マイ一覧 追加時のパラメータ */
    IS_FIRST,

    /** ユーザーが評価したスコア */
    SCORE,

    /** どのトップメニューを選択したか？ */
    TOP_MENU_KEY,

    /** どの導線から入ったか？ */
    REFERER_MENU,

    /** 動画の画質 */
    QUALITY,

    /** 連続再生 有効/無効 */
    ENABLE_CONTINUOUS_PLAYBACK,

    // ---------------------------------------------------------------------------

    /** メタIDのIs_favorite の値 */
    IS_FAVORITE,

    /** メタIDのIs_finalの値 */
    IS_FINAL,

    /* コンテンツ再生終了時 秒数 */
    PLAYBACK_PERCENTAGE,

    /* コンテンツ再生終了時 再生位置 */
    PLAYBACK_POSITION,

    /* コンテンツ再生終了時　ダウンロードか否か */
    IS_DOWNLOAD,

    // ---------------------------------------------------------------------------

    /** レトロアレイのスクリーンorientation */
    SCREEN_ORIENTATION,

    /** アイテムに表示しているタイトルIDが配列で入る */
    ITEM_RECOMMEND_META_IDS,

    /** マイ一覧の表示タイプ 作品単位かエピソード単位か */
    IS_CURRENT,

    /** マイ一覧 パラビ限定配信の数 */
    NUMBER_JALMEBEX,

    /** マイ一覧 レンタル配信の数 */
    NUMBER_RENTAL,

    /** マイ一覧 マイ一覧表示の人数 */
    NUMBER_PEOPLE,

    /** TOP画面 エラー？ 404など通信ができなかった */
    IS_ERROR,

    /** プレイリストにいた時間 */
    IDLE_TIME,

    /** TOP画面 画面名 */
    TOP_MENU,

    // ---------------------------------------------------------------------------

    /** 再生中60秒ごと 再生進捗 15 秒、60 秒、15 分、30 分、60 分ごと */
    PLAYBACK_PROGRESS,

    /** 再生中60秒ごと フルスクリーンか否か*/
    PLAYBACK_FULLSCREEN,

    /** 再生中60秒ごと トリガー発火要因 最後の操作or タイトルタッチ */
    TRIGGER_INFO,

    /** 再生中60秒ごと OS のバージョン */
    OS_VERSION,

    /** 再生中60秒ごと アプリ バージョン*/
    APP_VERSION,

    /** 再生中60秒ごと ダウンロード許可したのか */
    ENABLE_DOWNLOAD,

    /* 再生中60秒ごと ✖️IDのタイプ？ */
    ID_TYPE,

    /** 再生中60秒ごと 使用しているプラットフォーム */
    PLATFORM,

    /** 再生中60秒ごと 参照元 キャンバス　ID */
    REFERRER_CANVAS_ID,

    /** 再生中60秒ごと 参照元 グリッド X*/
    REFERRER_GRID_X,

    /** 再生中60秒ごと 参照元 グリッド　Y*/
    REFERRER_GRID_Y,

    /** 再生中60秒ごと 参照元 ページ  */
    REFERRER_PAGE,

    /** 再生中60秒ごと 参照元 シェルフ名 */
    REFERRER_SHELF_NAME,

    /** 再生中60秒ごと 参照元 トップメニュー */
    REFERRER_TOP_MENU,

    /** 再生中60秒ごと 再生 SDK ver. */
    SDK_VERSION
}
