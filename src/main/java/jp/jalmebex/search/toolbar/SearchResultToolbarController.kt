package jp.jalmebex.search.toolbar

/**
 * 検索結果画面のツールバー部品のインターフェース
 */
interface SearchResultToolbarController {
    /**
     * 検索キャンセルボタンが押された時
     */
    fun onBackClick()
}
