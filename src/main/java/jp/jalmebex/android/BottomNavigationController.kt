/*
 * Declares a single callback for selecting a bottom navigation entry by index.
 */
package jp.jalmebex.android

interface BottomNavigationController {
    fun selectBottomNavigation(index: Int)
}
