/*
 * Lists history entries and keeps the deletion selection outside the submitted data. The click
 * lambda given to each holder reads isEditing at the moment of the tap. onBindViewHolder copies
 * each item with isChecked taken from checkedKeywords, so checks survive list updates and recycled
 * rows.
 */
package jp.jalmebex.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.search.databinding.SearchHistoryItemViewholderBinding

/**
 * The history rows. A row tap searches its keyword, or while editing checks or unchecks it for
 * deletion; checkedIds holds the checked keywords.
 */
class SearchHomeHistoryItemAdapter(
    private val onItemClick: (keyword: String) -> Unit
) : ListAdapter<SearchHistory, SearchHistoryItemViewHolder>(createDiffCallback()) {

    /**
     * Each tap toggles a keyword in or out, so it appears at most once; entries sharing a keyword
     * share one check.
     */
    private val checkedKeywords = mutableListOf<String>()

    /**
     * Returns a copy, so later toggles do not change a list already handed out.
     */
    val checkedIds: List<String>
        get() = checkedKeywords.toList()

    /**
     * Rows rebind to show or hide their check boxes; leaving editing clears the checks.
     */
    var isEditing: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            if (!value) checkedKeywords.clear()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryItemViewHolder =
        SearchHistoryItemViewHolder(
            SearchHistoryItemViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { keyword ->
            if (isEditing) {
                // remove returns false when the keyword was not checked, so a single call either
                // unchecks it or falls through to add it.
                if (!checkedKeywords.remove(keyword)) checkedKeywords.add(keyword)
            } else {
                onItemClick(keyword)
            }
        }

    override fun onBindViewHolder(holder: SearchHistoryItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.copy(isChecked = item.keyword in checkedKeywords), isEditing)
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<SearchHistory>() {
            override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
        }
    }
}
