/*
 * Callback through which the history toolbar reports a back tap.
 */
package jp.jalmebex.mylist.history

interface HistoryToolbarController {
    fun onBackClick()
}
