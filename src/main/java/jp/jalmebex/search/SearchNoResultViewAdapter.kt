/*
 * Supplies the view holder for a no-result view; its list holds Unit values, so only the number of
 * submitted entries decides how many of these views appear.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.search.databinding.SearchNoResultViewHolderBinding

class SearchNoResultViewAdapter : ListAdapter<Unit, SearchNoResultViewHolder>(createDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchNoResultViewHolder {
        val binding = SearchNoResultViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchNoResultViewHolder(binding)
    }

    /**
     * Nothing to bind: the inflated layout is shown as it is.
     */
    override fun onBindViewHolder(holder: SearchNoResultViewHolder, position: Int) {
    }

    companion object {
        /**
         * Since every Unit value matches every other, a diff between two lists only inserts or
         * removes rows by the change in size; for example, going from listOf(Unit) to emptyList()
         * removes the single row, and resubmitting a list of the same length changes nothing.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<Unit> {
            return object : DiffUtil.ItemCallback<Unit>() {
                override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
                    return true
                }

                override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
                    return true
                }

            }
        }
    }
}
