/*
 * Binds the footer row. Each bind replaces the click listener with one that forwards the hierarchy
 * type, which may be null, and applies pending binding changes at once.
 */
package jp.jalmebex.android

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.databinding.ListLoadMoreFooterBinding
import jp.jalmebex.model.meta.HierarchyType

class LoadMoreFooterViewHolder(
    private val binding: ListLoadMoreFooterBinding,
    private val hierarchyType: HierarchyType?,
    private val onClick: (HierarchyType?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setOnClickListener { onClick(hierarchyType) }
        binding.executePendingBindings()
    }

}
