package jp.jalmebex.java

/*
    Leanplum のEvent
 */
enum class LeanplumEvent {
    /** アプリ起動時 */
    APP_LAUNCH,

    /* コンテンツオープン時 */
    CONTENTS_OPEN,

    /** x sec操作なし 1 */
    DO_NOTHING_X_SEC_1,

    /** x sec操作なし 2 */
    DO_NOTHING_X_SEC_2,

    /** x sec操作なし 3 */
    DO_NOTHING_X_SEC_3,

    /** マイ一覧一括ダウンロード時 */
    DOWNLOAD_ALL,

    /** 作品一覧画面，エピソード一覧画面でエピソードダウンロード時 */
    DOWNLOAD_SOLO,

    /* エピソード最後まで再生して再生終了後に発火 */
    EPISODE_END,

    /* エピソード再生時 */
    EPISODE_PLAY,

    /* ヘルプ 初めての方へ 機能拡張 */
    HELP_BEGINNERS_GUIDE,

    /* ヘルプ 注意事項全般 機能拡張 */
    HELP_NOTICE,

    /** ヘルプ 推奨環境・利用上の注意 機能拡張 */
    HELP_SETTING,

    /** プロバイダーログイン成功時 */
    LOGGED_IN_WITH_3RD_PARTY,

    /* メールアドレス・パスワードログイン成功時 */
    LOGGED_IN_WITH_EMAIL_PASSWORD,

    /** ログアウト時 */
    LOGGED_OUT,

    /** パスワードを忘れた時 */
    LOGIN_FORGOT_PASSWORD,

    /** プロバイダーログイン失敗時 */
    LOGIN_IN_FAILED_WITH_3RD_PARTY,

    /** メールアドレス・パスワードログイン失敗時 */
    LOGIN_IN_FAILED_WITH_EMAIL_PASSWORD,

    /** ログインしない時  */
    LOGIN_USE_NOLOGIN,

    /* マイ一覧追加時 */
    MYLIST_ADD,

    /* マイ一覧削除時 */
    MYLIST_REMOVE,

    /* コンテンツ再生終了時 */
    PLAY_END,

    /** レイティング実行時*/
    RATED,

    /** アプリ内の登録確認ボタンタップ時 */
    REGISTRATION,

    /** アプリ内の登録確認キャンセルボタンタップ時 */
    REGISTRATION_CANCEL,

    /** 検索実行時 */
    SEARCH,

    /** 連続再生機能ON/OFF選択時 機能拡張 */
    SETTING_PLAYBACK_CONTINUOUS_PLAYBACK_SELECTED,

    /** 再生ビデオ画質ウィンドウ表示時 機能拡張 */
    SETTING_PLAYBACK_QUALITY_OPENED,

    /** 再生ビデオ画質選択時 機能拡張 */
    SETTING_PLAYBACK_QUALITY_SELECTED,

    /** 共有実行時 */
    SHARE,

    /** トップ画面の各メニュー移動時 */
    TOP_MENU_OPEN,

    /* 機能紹介動画 チュートリアル終了時 */
    TUTORIAL_END,

    /* 機能紹介動画 チュートリアルスキップ時 */
    TUTORIAL_SKIP,

    /** 機能紹介動画 チュートリアル開始時 */
    TUTORIAL_START,

    /** 再生中60秒ごとのイベント発火 */
    VIDEO_BEACON,

    /** インフォメーションのリンク先へ外部遷移したした時 */
    INFOMATION_LINK_OPEN
}
