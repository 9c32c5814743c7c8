/*
 * Shows HistoryContent items in a RecyclerView, with DiffUtil working out row changes on each
 * submitted list. Each row gets a binding inflated from the history layout and a HistoryViewHolder
 * holding the item-click and delete callbacks. Binding passes the item along with its adapter
 * position.
 */
package jp.jalmebex.mylist.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.mylist.databinding.MylistHistoryViewholderBinding

class HistoryAdapter(
    private val onItemClick: (itemId: Int, parentId: Int?, position: Int, downloadable: Boolean) -> Unit,
    private val onDeleteButtonClick: (itemId: Int, position: Int) -> Unit
) : ListAdapter<HistoryContent, HistoryViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's size attributes resolve against it.
        val binding = MylistHistoryViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding, onItemClick, onDeleteButtonClick)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        /**
         * Lives in the companion because the superclass constructor argument calls it, before any
         * instance member exists.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<HistoryContent>() {
            // Rows match by id alone, so an item whose other fields change is redrawn in place
            // rather than removed and re-added.
            override fun areItemsTheSame(oldItem: HistoryContent, newItem: HistoryContent) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: HistoryContent, newItem: HistoryContent) = oldItem == newItem
        }
    }
}
