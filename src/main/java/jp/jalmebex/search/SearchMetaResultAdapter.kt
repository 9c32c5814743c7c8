/*
 * Shows each SearchResult as one row. Each holder gets the fixed section title plus that result's
 * metas, and both click callbacks are passed straight through to every holder. DiffUtil treats
 * rows with the same keyword as the same item.
 */
package jp.jalmebex.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.search.databinding.SearchMetaResultViewholderBinding

class SearchMetaResultAdapter(
    private val title: String,
    private val onItemClick: (content: SearchContent, isSelected: Boolean, index: Int) -> Unit,
    private val showAllClick: () -> Unit

) : ListAdapter<SearchResult, SearchMetaResultViewHolder>(createDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchMetaResultViewHolder {
        // The view is inflated with attachToParent set to false, because RecyclerView adds the
        // view itself.
        return SearchMetaResultViewHolder(
            binding = SearchMetaResultViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = onItemClick,
            showAllClick = showAllClick
        )
    }

    override fun onBindViewHolder(holder: SearchMetaResultViewHolder, position: Int) {
        // Every row gets the same title, whatever its position.
        holder.bind(title, getItem(position).metas)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // TextUtils.equals counts two null keywords as equal, so results without a keyword
                // match each other.
                return TextUtils.equals(oldItem.keyword, newItem.keyword)
            }

            // Contents compare keyword and metas, so new metas under the same keyword
            // rebind the row.
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return TextUtils.equals(oldItem.keyword, newItem.keyword) && oldItem.metas == newItem.metas
            }
        }
    }
}
