/*
 * Binds one watching item to its row and sends taps on the row and on its delete button, with the
 * bound position, to the given callbacks.
 */
package jp.jalmebex.mylist.watching

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.mylist.databinding.MylistWatchingViewholderBinding

class WatchingViewHolder(
    val binding: MylistWatchingViewholderBinding,
    private val onItemClick: (WatchingContent, Int) -> Unit,
    private val onDeleteButtonClick: (WatchingContent, Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WatchingContent, position: Int) {
        binding.item = item
        // Applies the new item now instead of on the next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener { onItemClick(item, position) }
        binding.deleteButton.setOnClickListener { onDeleteButtonClick(item, position) }
    }

}
