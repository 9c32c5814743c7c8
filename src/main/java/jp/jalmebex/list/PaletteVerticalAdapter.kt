/*
 * Binds PaletteVerticalItem values into VerticalViewHolder pages. Both click callbacks are handed
 * unchanged to every holder it creates. The diff callback treats items with equal ids as the same
 * page and rebinds the page when equals reports a change.
 */
package jp.jalmebex.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.list.databinding.ListVerticalViewholderBinding

/**
 * Pages of the vertical palette screen, one item per page, with a favourite button on each.
 */
class PaletteVerticalAdapter(
    private val onItemClick: (PaletteVerticalItem, Int) -> Unit,
    private val onFavoriteClick: (Int, Boolean) -> Unit,
) : ListAdapter<PaletteVerticalItem, VerticalViewHolder>(createDiffCallback()) {

    /**
     * viewType is ignored because there is only one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalViewHolder =
        VerticalViewHolder(
            ListVerticalViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick,
            onFavoriteClick
        )

    override fun onBindViewHolder(holder: VerticalViewHolder, position: Int) {
        // The holder gets the position as well as the item, so its callbacks can report where the
        // tap happened.
        holder.bind(getItem(position), position)
    }

    companion object {
        /**
         * Each call returns a new callback object.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<PaletteVerticalItem>() {
            override fun areItemsTheSame(oldItem: PaletteVerticalItem, newItem: PaletteVerticalItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PaletteVerticalItem, newItem: PaletteVerticalItem): Boolean =
                oldItem == newItem
        }
    }
}
