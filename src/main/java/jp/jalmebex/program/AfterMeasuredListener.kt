/*
 * Runs a given action once on a view, at the first global layout pass where the view has a nonzero
 * measured width and height.
 */
package jp.jalmebex.program

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener(
    private val view: View,
    private val action: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering before the action runs means it runs at most once, even if the action
            // triggers another layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(view)
        }
    }
}
