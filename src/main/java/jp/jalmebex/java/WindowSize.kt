package jp.jalmebex.java

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager

/**
 * Screen measurements in pixels, read from the context's window manager and resources.
 */
object WindowSize {

    /**
     * The whole display, system bars included, e.g. 1080x2340.
     */
    fun getDisplaySize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            Point(bounds.width(), bounds.height())
        } else {
            @Suppress("DEPRECATION")
            Point().also { windowManager.defaultDisplay.getRealSize(it) }
        }
    }

    /**
     * The navigation bar: at the side it gives (bar width, app height), at the bottom (app width,
     * bar height), and (0, 0) when the app uses the whole display.
     */
    fun getNavigationBarSize(context: Context): Point? {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        @Suppress("DEPRECATION")
        val appSize = Point().also { windowManager.defaultDisplay.getSize(it) }
        val realSize = getDisplaySize(context)
        return when {
            appSize.x < realSize.x -> Point(realSize.x - appSize.x, appSize.y)
            appSize.y < realSize.y -> Point(appSize.x, realSize.y - appSize.y)
            else -> Point()
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * The theme's actionBarSize, or 0 when the theme sets none.
     */
    fun getActionBarHeight(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else 0
    }
}
