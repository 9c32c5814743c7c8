/*
 * Shows WatchingContent entries as RecyclerView rows, giving each holder both the item click and
 * the delete callbacks. New lists are diffed by id and then by equality, so an edited entry is
 * rebound in its existing row.
 */
package jp.jalmebex.mylist.watching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.mylist.databinding.MylistWatchingViewholderBinding

class WatchingAdapter(
    private val onClick: (WatchingContent, Int) -> Unit,
    private val onDeleteClick: (WatchingContent, Int) -> Unit
) : ListAdapter<WatchingContent, WatchingViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchingViewHolder {
        val binding = MylistWatchingViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchingViewHolder(binding, onClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: WatchingViewHolder, position: Int) {
        // The holder also receives the row position, which matches the Int that both callbacks
        // accept.
        holder.bind(getItem(position), position)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<WatchingContent>() {
            override fun areItemsTheSame(oldItem: WatchingContent, newItem: WatchingContent) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WatchingContent, newItem: WatchingContent) = oldItem == newItem
        }
    }
}
