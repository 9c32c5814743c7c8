/*
 * RecyclerView holder that binds one CommonListItem to the list row layout and forwards taps with
 * the item's position.
 */
package jp.jalmebex.list

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.databinding.ListViewholderBinding

class CommonListViewHolder(
    val binding: ListViewholderBinding,
    private val onItemClick: (CommonListItem, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommonListItem, position: Int) {
        binding.apply {
            this.item = item
            executePendingBindings()
            // Replacing the listener on each bind keeps a recycled row from reporting the item it
            // showed before.
            root.setOnClickListener {
                onItemClick(item, position)
            }
        }
    }
}
