/*
 * Shows CommonListItem rows in a RecyclerView whose layout manager the adapter sets itself when
 * attached. Every position gets the same view type, chosen from listType alone, so one adapter
 * instance creates only one kind of holder. onBindViewHolder then picks the bind call by the
 * holder's class. The companion's diff callback, which RankingListAdapter also uses, matches rows
 * by id and rebinds a row when equals reports a change.
 */
package jp.jalmebex.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.databinding.ListBoxViewholderBinding
import jp.jalmebex.list.databinding.ListGridViewholderBinding
import jp.jalmebex.list.databinding.ListViewholderBinding

/**
 * Rows of the common list screens. The palette's list type picks the row layout ("box", "grid",
 * anything else the plain list row) and spanCount the number of columns the rows are laid out in.
 */
class CommonListAdapter(
    private val onClickItem: (CommonListItem, Int) -> Unit,
    private val listType: String = "",
    private val spanCount: Int = 1,
) : ListAdapter<CommonListItem, RecyclerView.ViewHolder>(createDiffCallback()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Overwrites any layout manager set on the RecyclerView before. With spanCount 1 the grid
        // is a single column; with 3 it becomes three columns.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    /**
     * Position is ignored. For listType "grid" every row returns 2, and an unknown or empty
     * listType, including the default "", falls to 0.
     */
    override fun getItemViewType(position: Int): Int = when (listType) {
        LIST_TYPE_BOX -> VIEW_TYPE_BOX
        LIST_TYPE_GRID -> VIEW_TYPE_GRID
        else -> VIEW_TYPE_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BOX -> BoxViewHolder(ListBoxViewholderBinding.inflate(inflater, parent, false), onClickItem)
            VIEW_TYPE_GRID -> GridViewHolder(ListGridViewholderBinding.inflate(inflater, parent, false), onClickItem)
            else -> CommonListViewHolder(ListViewholderBinding.inflate(inflater, parent, false), onClickItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class would be left unbound, but onCreateViewHolder produces only
        // these three.
        when (holder) {
            is BoxViewHolder -> holder.bind(getItem(position), position)
            is GridViewHolder -> holder.bind(getItem(position), position)
            is CommonListViewHolder -> holder.bind(getItem(position), position)
        }
    }

    companion object {
        private const val LIST_TYPE_BOX = "box"
        private const val LIST_TYPE_GRID = "grid"
        private const val VIEW_TYPE_LIST = 0
        private const val VIEW_TYPE_BOX = 1
        private const val VIEW_TYPE_GRID = 2

        /**
         * Each call returns a new callback object, so every adapter gets its own instance.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<CommonListItem>() {
            override fun areItemsTheSame(oldItem: CommonListItem, newItem: CommonListItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommonListItem, newItem: CommonListItem): Boolean =
                oldItem == newItem
        }
    }
}
