/*
 * Shows RentalContent items in a RecyclerView, with DiffUtil working out row changes on each
 * submitted list. Each row gets a binding inflated from the rental layout and a RentalViewHolder
 * holding the single click callback, which receives the item and its bound position.
 */
package jp.jalmebex.mylist.rental

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.mylist.databinding.MylistRentalViewholderBinding

class RentalAdapter(
    private val onItemClick: (RentalContent, Int) -> Unit
) : ListAdapter<RentalContent, RentalViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentalViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's size attributes resolve against it.
        val binding = MylistRentalViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RentalViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RentalViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        /**
         * Lives in the companion because the superclass constructor argument calls it, before any
         * instance member exists.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<RentalContent>() {
            // Rows match by id alone, so a changed item with the same id is redrawn in place.
            override fun areItemsTheSame(oldItem: RentalContent, newItem: RentalContent) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RentalContent, newItem: RentalContent) = oldItem == newItem
        }
    }
}
