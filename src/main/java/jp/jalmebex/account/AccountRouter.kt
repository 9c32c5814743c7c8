/*
 * Declares the navigation targets reachable from the account screen, one method per destination.
 */
package jp.jalmebex.account

interface AccountRouter {

    fun toWebViewActivity(url: String)
    fun toEpisodeActivity(metaId: Int)
    fun toProfileActivity()
    fun toSettingFragment()
    fun toLoginActivity(canGoBack: Boolean)
    fun toLicenseActivity()
}
