/*
 * Binds one history row and wires the row tap and the delete button to the callbacks it is given,
 * passing the item's ids and the position captured at bind time.
 */
package jp.jalmebex.mylist.history

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.mylist.databinding.MylistHistoryViewholderBinding

class HistoryViewHolder(
    val binding: MylistHistoryViewholderBinding,
    private val onItemClick: (itemId: Int, parentId: Int?, position: Int, downloadable: Boolean) -> Unit,
    private val onDeleteButtonClick: (itemId: Int, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HistoryContent, position: Int) {
        binding.item = item
        // Applies the binding now, so the row shows the new item before layout.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            onItemClick(item.id, item.parentMetaId, position, item.isDownloadable)
        }
        binding.deleteButton.setOnClickListener {
            onDeleteButtonClick(item.id, position)
        }
    }
}
