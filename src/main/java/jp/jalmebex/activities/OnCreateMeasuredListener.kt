/*
 * Once the watched view first has nonzero size, stores the top navigation view's height in the
 * activity and stops listening.
 */
package jp.jalmebex.activities

import android.view.View
import android.view.ViewTreeObserver

class OnCreateMeasuredListener(private val view: View, private val activity: TopActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The height comes from binding.topNavView, which need not be the watched view.
            activity.topNavViewHeight = activity.binding.topNavView.height
        }
    }
}
