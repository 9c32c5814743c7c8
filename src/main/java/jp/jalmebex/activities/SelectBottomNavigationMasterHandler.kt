/*
 * Selects a bottom-navigation tab once the master has been fetched. In close mode, the requested
 * index gives way to HOME.
 */
package jp.jalmebex.activities

import jp.jalmebex.activities.enum_.TopFragmentType
import jp.jalmebex.model.master.Master

import timber.log.Timber

internal class SelectBottomNavigationMasterHandler(
    private val activity: TopActivity,
    private val index: Int
) {
    fun onMaster(master: Master) {
        // In close mode, loginCheck runs before HOME is selected and the requested index is
        // ignored.
        if (activity.isCloseMode(master)) {
            // クローズモードなのでログイン判定してHOMEに飛ばす
            Timber.d("fetch master success and is in close mode, so goto home")
            activity.loginCheck()
            activity.selectBottomNavigation(TopFragmentType.HOME.position)
        } else {
            Timber.d("fetch master success and is not in close mode, so goto selected page")
            activity.selectBottomNavigation(index)
        }
    }
}
