/*
 * Navigation actions the settings screen can request: external settings, a web view by URL, and
 * four option screens.
 */
package jp.jalmebex.setting

/**
 * SettingRouter
 */
interface SettingRouter {
    fun toExternalSetting()
    fun toWebViewActivity(url: String)
    fun toPlaybackRateFragment()
    fun toPlayerBitrateFragment()
    fun toDownloadBitrateFragment()
    fun toClosedCaptionFragment()
}
