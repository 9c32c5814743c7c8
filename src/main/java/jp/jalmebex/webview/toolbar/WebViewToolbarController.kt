/*
 * Declares a single back icon click action for a web view toolbar.
 */
package jp.jalmebex.webview.toolbar

interface WebViewToolbarController {
    fun clickBackIcon()
}
