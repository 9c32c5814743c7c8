/*
 * Shows one ProgramAction row of favourite and share buttons through a ListAdapter. Each bind
 * re-registers a one-shot layout callback that records the favourite button's on-screen bounds.
 * Those bounds are exposed through programFavoriteButtonRect.
 */
package jp.jalmebex.program

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.program.databinding.ProgramActionViewholderBinding

/**
 * Favorite and share buttons of the program page. Keeps the favorite button's screen bounds for
 * the favorite onboarding.
 */
class ProgramActionAdapter(
    private val onFavoriteClick: (isFavorite: Boolean) -> Unit,
    private val onShareClick: (shareMessage: String) -> Unit
) : ListAdapter<ProgramAction, ProgramActionViewHolder>(createDiffCallback()) {

    /**
     * Stays 0,0,0,0 until the first measured layout after a bind, so reading the rectangle earlier
     * yields an empty rectangle.
     */
    private val favoriteButtonRect = Rect()

    /**
     * Screen bounds of the favorite button, measured after its first layout; a copy each time.
     */
    val programFavoriteButtonRect: Rect
        get() = Rect(favoriteButtonRect)

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<ProgramAction> =
            object : DiffUtil.ItemCallback<ProgramAction>() {
                // Every pair counts as the same item, so a newly submitted ProgramAction rebinds
                // the existing row whenever data-class equality on both fields differs.
                override fun areItemsTheSame(oldItem: ProgramAction, newItem: ProgramAction) = true

                override fun areContentsTheSame(oldItem: ProgramAction, newItem: ProgramAction) =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramActionViewHolder {
        val binding = ProgramActionViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgramActionViewHolder(binding, onFavoriteClick, onShareClick)
    }

    override fun onBindViewHolder(holder: ProgramActionViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Every bind adds a fresh callback. The rectangle records the button's position at the
        // first sized layout after that bind; later movement is not tracked.
        holder.programFavoriteButton.afterMeasured {
            val location = IntArray(2)
            getLocationOnScreen(location)
            favoriteButtonRect.set(location[0], location[1], location[0] + width, location[1] + height)
        }
    }
}

/**
 * This file-private helper runs f once, on the first layout in which both measured sizes are
 * positive, and then removes its listener.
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
