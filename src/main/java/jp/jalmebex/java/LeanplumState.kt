package jp.jalmebex.java

/**
 * LeanplumState状態種別
 */
enum class LeanplumState {
    /**
     * ホーム画面
     */
    HOME_SCREEN,

    /**
     * マイリスト
     */
    MYLIST_SCREEN,

    /**
     * 詳細画面
     */
    DETAIL_SCREEN,

    /**
     * 再生
     */
    PLAY,

    /**
     * ログイン画面
     */
    LOGIN_SCREEN,

    /**
     * 新規登録画面
     */
    WEB_REGISTER_SCREEN,

    /**
     * 他ID連携画面
     */
    OTHER_ID_LINKAGE_SCREEN,

    /**
     * Profile選択画面
     */
    PROFILE_SELECT_SCREEN,

    /**
     * 検索画面
     */
    SEARCH_SCREEN,

    /**
     * 検索結果画面
     */
    SEARCH_RESULT_SCREEN,

    /**
     * アカウント設定画面
     */
    ACCOUNT_SCREEN,

    /**
     *  設定画面
     */
    SETTING_SCREEN,

    /**
     * 利用規約画面
     */
    TERMS_OF_SERVICE_SCREEN,

    /**
     * プライバシーポリシー画面
     */
    PRIVACY_POLICY_SCREEN,

    /**
     * ヘルプ画面
     */
    HELP_SCREEN,

    /**
     * すべて見る画面(パレット起点)
     */
    ALL_VIEW_SCREEN_FROM_PALETTE,

    /**
     * すべて見る画面(検索起点)
     */
    ALL_VIEW_SCREEN_FROM_SEARCH,

    /**
     * 静的画面
     */
    STATIC_SCREEN,

    /**
     * お知らせ一覧画面
     */
    APPINBOX_LIST_SCREEN,

    /**
     * お知らせ詳細画面
     */
    APPINBOX_DETAIL_SCREEN,

    /**
     * 通知一覧画面
     */
    INFO_LIST_SCREEN,

    /**
     * 通知詳細画面
     */
    INFO_DETAIL_SCREEN
}
