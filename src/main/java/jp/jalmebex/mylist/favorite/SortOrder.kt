/*
 * Sort orders for the favorites list, each with its on-screen label.
 */
package jp.jalmebex.mylist.favorite

enum class SortOrder(val sortName: String) {
    DESC("新しく追加した順"),
    ASC("お気に入り追加順"),
}
