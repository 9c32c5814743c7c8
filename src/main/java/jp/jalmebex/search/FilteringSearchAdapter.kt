/*
 * Shows filter rows in a RecyclerView through ListAdapter, which diffs each submitted list off the
 * main thread with the callback from createDiffCallback. Every view holder gets the same two
 * callbacks, one for the search click and one for each filter value change, and bind hands it the
 * item at its position.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.search.databinding.FilteringSearchViewholderBinding

/**
 * The filtering search row (genre, production years, duration); an empty list hides it.
 */
class FilteringSearchAdapter(
    private val onSearchClick: (Unit) -> Unit,
    private val onSearchValueChanged: (SearchFilterValue) -> Unit
) : ListAdapter<SearchFilterContent, FilteringSearchViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilteringSearchViewHolder =
        FilteringSearchViewHolder(
            FilteringSearchViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSearchClick,
            onSearchValueChanged
        )

    override fun onBindViewHolder(holder: FilteringSearchViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<SearchFilterContent>() {
            // There is only ever one filter row.
            override fun areItemsTheSame(oldItem: SearchFilterContent, newItem: SearchFilterContent) = true

            // Since items always match, an unequal pair rebinds the existing row in place instead
            // of replacing it.
            override fun areContentsTheSame(oldItem: SearchFilterContent, newItem: SearchFilterContent) = oldItem == newItem
        }
    }
}
