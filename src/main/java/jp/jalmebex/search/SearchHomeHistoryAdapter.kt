/*
 * Presents the search history as a single adapter item whose value is the whole list, and hands
 * each created holder both click callbacks. submit turns three histories into listOf(those three),
 * which is one row, and turns an empty history into an empty list, which is no row.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.search.databinding.SearchHistoryViewholderBinding

/**
 * The search history block: one row holding the whole history list, or no row when it is empty.
 */
class SearchHomeHistoryAdapter(
    private val historyClick: (keyword: String) -> Unit,
    private val removeHistoryClick: (keywords: List<String>) -> Unit
) : ListAdapter<List<SearchHistory>, SearchHistoryViewHolder>(createDiffCallback()) {

    fun submit(histories: List<SearchHistory>) {
        submitList(if (histories.isEmpty()) emptyList() else listOf(histories))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder =
        SearchHistoryViewHolder(
            SearchHistoryViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            historyClick,
            removeHistoryClick
        )

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<List<SearchHistory>>() {
            // submit posts at most one item, so any two items count as the same row; a changed
            // history then rebinds that row in place rather than removing and inserting it.
            override fun areItemsTheSame(oldItem: List<SearchHistory>, newItem: List<SearchHistory>) = true

            override fun areContentsTheSame(oldItem: List<SearchHistory>, newItem: List<SearchHistory>) = oldItem == newItem
        }
    }
}
