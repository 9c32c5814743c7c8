/*
 * Lets the watching screen's toolbar hand its back-button click to a handler.
 */
package jp.jalmebex.mylist.watching

interface WatchingToolbarController {
    fun onBackClick()
}
