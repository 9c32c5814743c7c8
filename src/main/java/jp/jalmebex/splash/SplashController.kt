/*
 * Declares click callbacks for retrying and opening the download list.
 */
package jp.jalmebex.splash

interface SplashController {
    fun onRetryClick()
    fun onDownloadListClick()
}
