/*
 * List row holder that shows one SearchContent and reports taps on the whole row to the callback
 * with that item.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.search.databinding.SearchFavoriteListItemViewholderBinding

class SearchFavoriteListItemViewHolder(
    private val binding: SearchFavoriteListItemViewholderBinding,
    private val onItemClick: (SearchContent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchContent) {
        with(binding) {
            this.item = item
            root.setOnClickListener { onItemClick(item) }
            // Applies the new item at once, so a recycled row does not flash stale data.
            executePendingBindings()
        }
    }
}
