/*
 * Declares one click action, clickToHistory, for an implementing host to handle.
 */
package jp.jalmebex.mylist.watching

interface WatchingController {
    fun clickToHistory()
}
