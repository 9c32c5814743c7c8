/*
 * Shows one list item in a grid cell and reports taps with that item and its position.
 */
package jp.jalmebex.list

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.databinding.ListGridViewholderBinding

class GridViewHolder(val binding: ListGridViewholderBinding, private val onItemClick: (CommonListItem, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommonListItem, position: Int) {
        binding.item = item
        // Applies the binding now rather than on the next frame.
        binding.executePendingBindings()
        // The position reported is the one passed at bind time.
        binding.root.setOnClickListener{ onItemClick(item, position) }
    }
}
