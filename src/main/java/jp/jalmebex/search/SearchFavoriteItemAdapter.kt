/*
 * Shows SearchContent items as either a list or a two-column grid, fixed at construction by
 * isGrid. getItemViewType gives every position the same type, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder then dispatches by holder class. In grid mode, attaching to a
 * RecyclerView also sets its padding and replaces its layout manager, so the host's own settings
 * are overwritten.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.search.databinding.SearchFavoriteGridItemViewholderBinding
import jp.jalmebex.search.databinding.SearchFavoriteListItemViewholderBinding

class SearchFavoriteItemAdapter(
    private val onItemClick: (SearchContent) -> Unit,
    private val isGrid: Boolean = false
) : ListAdapter<SearchContent, RecyclerView.ViewHolder>(
    createDiffCallback()
) {

    companion object {

        private const val LIST_TYPE_DEFAULT = 0
        private const val LIST_TYPE_GRID = 1

        fun createDiffCallback(): DiffUtil.ItemCallback<SearchContent> =
            object : DiffUtil.ItemCallback<SearchContent>() {

                // Identity is metaId alone, so two placeholders (both metaId 0) count as the same
                // item.
                override fun areItemsTheSame(oldItem: SearchContent, newItem: SearchContent) = oldItem.metaId == newItem.metaId

                // Data-class equality compares all nine fields, so any changed field triggers a
                // rebind.
                override fun areContentsTheSame(oldItem: SearchContent, newItem: SearchContent) = oldItem == newItem
            }
    }

    /**
     * isGrid never changes, so all positions share one view type and the two holder kinds never
     * mix.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isGrid) LIST_TYPE_GRID else LIST_TYPE_DEFAULT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        return (when (viewType) {
            LIST_TYPE_GRID -> SearchFavoriteGridItemViewholderBinding.inflate(layoutInflater, parent, false).let {
                SearchFavoriteGridItemViewHolder(it, onItemClick)
            }
            else -> SearchFavoriteListItemViewholderBinding.inflate(layoutInflater, parent, false).let {
                SearchFavoriteListItemViewHolder(it, onItemClick)
            }
        })

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SearchFavoriteGridItemViewHolder) {
            holder.bind(getItem(position))
        }

        if (holder is SearchFavoriteListItemViewHolder) {
            holder.bind(getItem(position))
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        super.onAttachedToRecyclerView(recyclerView)

        // List mode leaves the host's padding and layout manager untouched.
        if (!isGrid) {
            return
        }

        val padding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_6)

        recyclerView.apply {
            setPadding(
                padding,
                padding,
                padding,
                context.resources.getDimensionPixelSize(R.dimen.dp_4)
            )
            // Grid mode always uses two columns, whatever layout manager was set before.
            layoutManager = GridLayoutManager(context, 2)
        }

    }

}
