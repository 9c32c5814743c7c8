package jp.jalmebex.android

import android.graphics.Rect

/**
 * What the top activity tells its fragments about its window: the content area, the bottom
 * navigation bar's height, and an overlay over that bar for the onboarding steps.
 */
interface TopWindowValue {
    fun getContentAreaRect(): Rect

    fun getBottomNavigationBarHeight(): Int

    /**
     * show controls the overlay's visibility; colorChange dims it, otherwise it stays transparent
     * and only blocks touches.
     */
    fun setBottomNavigationBarOverlay(show: Boolean, colorChange: Boolean)
}
