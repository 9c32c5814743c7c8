/*
 * Calls the fragment's showOnBoardDownload once, at the first global layout pass that gives the
 * view a nonzero measured width and height.
 */
package jp.jalmebex.program

import android.view.View
import android.view.ViewTreeObserver

import com.google.android.material.tabs.TabLayout

class OnResumeAfterMeasuredListener(private val view: View, private val fragment: ProgramFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as TabLayout).run {
                fragment.showOnBoardDownload()
            }
        }
    }
}
