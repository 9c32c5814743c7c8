/*
 * Shows downloaded items in a RecyclerView and tracks which ones are selected while editing. The
 * selection lives in checkedIds rather than in the submitted items. On each bind the adapter
 * copies the item with isChecked read from that set. A row click reaches the holder's callback
 * built here, which toggles selection while editing and otherwise forwards to onItemClick.
 */
package jp.jalmebex.mylist.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.mylist.databinding.MylistDownloadViewholderBinding

class DownloadAdapter(
    private val onItemClick: (DownloadContent, Int) -> Unit,
    private val onDownloadButtonClick: (DownloadContent) -> Unit
) : ListAdapter<DownloadContent, DownloadViewHolder>(createDiffCallback()) {

    companion object {

        fun createDiffCallback(): DiffUtil.ItemCallback<DownloadContent> = object : DiffUtil.ItemCallback<DownloadContent>() {
            override fun areItemsTheSame(oldItem: DownloadContent, newItem: DownloadContent): Boolean {
                // Rows are matched by metaId, so an item whose other fields change keeps its row
                // and is only rebound.
                return oldItem.metaId == newItem.metaId
            }

            override fun areContentsTheSame(oldItem: DownloadContent, newItem: DownloadContent): Boolean {
                // Data-class equality compares every constructor field, isChecked included.
                return oldItem == newItem
            }
        }
    }

    /**
     * Selected metaIds in click order; a set cannot hold the same id twice.
     */
    val checkedIds: LinkedHashSet<Int> = LinkedHashSet()
    var isEditing: Boolean = false
        set(value) {
            // Any assignment, even of the same value, clears all selections and rebinds every row.
            field = value
            checkedIds.clear()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val holder = DownloadViewHolder(
            MylistDownloadViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { item, position ->
                // While editing, a click toggles the item's selection instead of opening it
                if (isEditing) {
                    // remove returns false when the id was absent, so one click adds it and the
                    // next removes it.
                    if (!checkedIds.remove(item.metaId)) {
                        checkedIds.add(item.metaId)
                    }
                } else {
                    onItemClick(item, position)
                }
            },
            onDownloadButtonClick
        )
        return holder
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        getItem(position).let {
            // For example, if checkedIds holds 5, the item with metaId 5 is bound with isChecked
            // true whatever the submitted item says.
            holder.bind(it.copy(isChecked = checkedIds.contains(it.metaId)), isEditing, position)
        }
    }
}
