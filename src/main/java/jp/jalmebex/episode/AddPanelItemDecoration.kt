package jp.jalmebex.episode

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the panels of a horizontal list: dp_16 before the first and after the last panel, and
 * dp_8 between two panels.
 */
class AddPanelItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A child being removed has no adapter position and keeps its current offsets.
        if (position == RecyclerView.NO_POSITION) return
        val edge = view.context.resources.getDimensionPixelSize(R.dimen.dp_16)
        val gap = view.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == state.itemCount - 1) edge else 0
    }
}
