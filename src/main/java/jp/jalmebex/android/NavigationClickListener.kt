/*
 * Callback contract with a single home-click event for implementers to handle.
 */
package jp.jalmebex.android

interface NavigationClickListener {
    fun onHomeClicked()
}
