/*
 * Feeds person search results into rows that reuse the meta result section layout. Each
 * SearchPersonResult becomes one section holder, which gets the shared item and show-all callbacks
 * when it is created and only the persons list on bind. DiffUtil matches sections by keyword and
 * rebinds them when any field differs.
 */
package jp.jalmebex.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.search.databinding.SearchMetaResultViewholderBinding

class SearchPersonResultAdapter(private val onItemClick: ((Attribute, Int) -> Unit),
                                private val showAllClick: ()->Unit)
    : ListAdapter<SearchPersonResult, SearchPersonResultViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchPersonResultViewHolder {
        val binding = SearchMetaResultViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Callbacks are fixed per holder at creation, so every section reports clicks to the same
        // two lambdas.
        return SearchPersonResultViewHolder(binding, onItemClick, showAllClick)
    }

    override fun onBindViewHolder(holder: SearchPersonResultViewHolder, position: Int) {
        // Only persons is passed; the keyword serves the diff and is not handed to the holder.
        holder.bind(getItem(position).persons)
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<SearchPersonResult> {
            return object : DiffUtil.ItemCallback<SearchPersonResult>() {
                override fun areContentsTheSame(
                    oldItem: SearchPersonResult,
                    newItem: SearchPersonResult
                ): Boolean {
                    // Data class equality compares keyword and the persons list element by
                    // element, so any changed Attribute triggers a rebind.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: SearchPersonResult,
                    newItem: SearchPersonResult
                ): Boolean {
                    // Sections with the same keyword are the same item, so a new persons list for
                    // keyword "cat" rebinds the existing row instead of removing it and inserting
                    // a new one.
                    return TextUtils.equals(oldItem.keyword, newItem.keyword)
                }
            }
        }
    }
}
