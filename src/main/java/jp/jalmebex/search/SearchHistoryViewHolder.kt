/*
 * Hosts the search history section: a nested adapter lists the entries and holds checked ids and
 * editing state, while the delete and cancel controls drive editing and mirror the adapter's flag
 * into the layout's own flag.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.search.databinding.SearchHistoryViewholderBinding

class SearchHistoryViewHolder(
  val binding: SearchHistoryViewholderBinding,
  private val onItemClick: (keyword: String) -> Unit,
  private val onDeleteHistoryClick: (ids: List<String>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  private val itemAdapter by lazy { SearchHomeHistoryItemAdapter(onItemClick) }

  init {
    binding.searchHistoryRecyclerview.adapter = itemAdapter
  }

  fun bind(item: List<SearchHistory>) {
    binding.isEditing = false
    // Deletes the checked entries, if any, and toggles editing mode
    binding.searchHistoryDeleteContainer.setOnClickListener {
      if (itemAdapter.checkedIds.isNotEmpty()) {
        onDeleteHistoryClick(itemAdapter.checkedIds)
      }
      // The layout flag is set from the adapter's old value, so both end up inverted together.
      binding.isEditing = !itemAdapter.isEditing
      itemAdapter.isEditing = !itemAdapter.isEditing
    }
    binding.searchHistoryDeleteCancel.setOnClickListener {
      binding.isEditing = false
      itemAdapter.isEditing = false
    }
    itemAdapter.submitList(item)
  }
}
