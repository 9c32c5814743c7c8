/*
 * Shows a single load-more footer row below a list. The row is present only while more data
 * remains, and a tap passes the adapter's hierarchy type to the caller's handler.
 */
package jp.jalmebex.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.android.databinding.ListLoadMoreFooterBinding
import jp.jalmebex.model.meta.HierarchyType

class LoadMoreFooterListAdapter(
    private val hierarchyType: HierarchyType? = null,
    private val onClick: (HierarchyType?) -> Unit,
) : ListAdapter<Unit, LoadMoreFooterViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<Unit> = object : DiffUtil.ItemCallback<Unit>() {
            // There is only ever one footer item, so any two are treated as identical, and
            // submitting the same state again causes no rebind.
            override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
            override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoadMoreFooterViewHolder(
            ListLoadMoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            hierarchyType,
            onClick,
        )

    override fun onBindViewHolder(holder: LoadMoreFooterViewHolder, position: Int) = holder.bind()

    fun submit(hasFetchAll: Boolean) {
        // For example, submit(false) gives one footer row, while submit(true) clears the list and
        // leaves zero rows.
        submitList(if (hasFetchAll) null else listOf(Unit))
    }
}
