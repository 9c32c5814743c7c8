/*
 * Fallback for a failed master fetch: logs it, then selects the tab at index.
 */
package jp.jalmebex.activities

import timber.log.Timber

internal class SelectBottomNavigationErrorHandler(
    private val activity: TopActivity,
    private val index: Int
) {
    fun onError() {
        Timber.d("can not fetch master, so goto selected page.")
        activity.selectBottomNavigation(index)
    }
}
