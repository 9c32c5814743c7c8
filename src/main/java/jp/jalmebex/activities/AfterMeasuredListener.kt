/*
 * Runs a callback once, on the first global layout where the view has nonzero width and height.
 */
package jp.jalmebex.activities

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener(private val view: View, private val f: (View) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removed first so later layout passes never call f again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            f(view)
        }
    }
}
