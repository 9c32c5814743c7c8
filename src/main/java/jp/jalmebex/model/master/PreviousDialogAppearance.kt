package jp.jalmebex.model.master

// ダイアログ表示基準
data class PreviousDialogAppearance(
    // 表示したアラートID
    val alertId: String,
    // 表示回数
    val showCount: Int,
    // アラート表示日時
    val lastAlertDisplayedAt: String,
    // サポート終了お知らせ表示日時
    val lastSupportEndAnnounceDisplayedAt: String
)
