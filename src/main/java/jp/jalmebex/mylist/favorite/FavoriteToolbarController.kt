package jp.jalmebex.mylist.favorite

/**
 * Receives back-button clicks from the favorites toolbar.
 */
interface FavoriteToolbarController {
    fun onBackClick()
}
