package jp.jalmebex.program

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs f only once, after the first layout that gives the view nonzero width and height.
 */
private fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
