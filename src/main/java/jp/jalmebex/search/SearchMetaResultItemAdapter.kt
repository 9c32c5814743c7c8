/*
 * Lists SearchContent items in a RecyclerView, giving each holder its item, its adapter position
 * and the shared click callback. Identity follows metaId, while a change in any other field
 * rebinds the row.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.search.databinding.SearchMetaResultItemViewholderBinding

class SearchMetaResultItemAdapter(
    private val onItemClick: (content: SearchContent, isSelected: Boolean, index: Int) -> Unit
) :
    ListAdapter<SearchContent, SearchMetaResultItemViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchMetaResultItemViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        return SearchMetaResultItemViewHolder(
            binding = SearchMetaResultItemViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = onItemClick
        )
    }

    override fun onBindViewHolder(holder: SearchMetaResultItemViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<SearchContent>() {
            override fun areItemsTheSame(oldItem: SearchContent, newItem: SearchContent): Boolean {
                // A matching metaId means the same item, so RecyclerView animates a change rather
                // than a remove and insert.
                return oldItem.metaId == newItem.metaId
            }

            override fun areContentsTheSame(
                oldItem: SearchContent,
                newItem: SearchContent
            ): Boolean {
                // The comparison goes through SearchContent's equals, so that definition decides
                // which updates rebind a row.
                return oldItem == newItem
            }
        }
    }
}
