/*
 * Shows one ranked row through data binding and passes clicks back to the caller. The caller
 * supplies the position that drives both the shown rank and the click callback.
 */
package jp.jalmebex.list

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.databinding.ListRankingViewholderBinding

class RankingViewHolder(
    private val binding: ListRankingViewholderBinding,
    private val onItemClick: (CommonListItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommonListItem, position: Int) {

        binding.apply {
            this.item = item
            // Rank is 1-based, so position 0 shows 1.
            this.ranking = position + 1
            // Applies the bindings now, so a recycled view does not briefly show the previous
            // item.
            executePendingBindings()
        }

        binding.root.setOnClickListener {
            // Sends the position captured at bind time, not one read again at click time.
            onItemClick(item, position)
        }
    }

}
