/*
 * Binds one search history entry to its row; tapping the row flips its checkbox, then reports the
 * entry's keyword.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.search.databinding.SearchHistoryItemViewholderBinding

class SearchHistoryItemViewHolder(
  val binding: SearchHistoryItemViewholderBinding,
  private val onItemClick: (keyword: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: SearchHistory, isEditing: Boolean) {
    binding.content = item
    binding.isEditing = isEditing
    // Reassigned on every bind so recycled rows report their current item.
    binding.root.setOnClickListener {
      binding.historyCheckbox.isChecked = !binding.historyCheckbox.isChecked
      onItemClick(item.keyword)
    }
  }
}
