/*
 * Shows FavoriteContent items in a RecyclerView and lets ListAdapter's DiffUtil callback work out
 * which rows changed when a new list is submitted. Each row gets a binding inflated from the
 * favorite layout and a FavoriteViewHolder that holds both click callbacks. Binding passes the
 * item along with its adapter position.
 */
package jp.jalmebex.mylist.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.mylist.databinding.MylistFavoriteViewholderBinding

class FavoriteAdapter(
    private val onClickMetaItem: (FavoriteContent, Int) -> Unit,
    private val onClickDelete: (FavoriteContent, Int) -> Unit
) : ListAdapter<FavoriteContent, FavoriteViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's size attributes resolve against it.
        val binding = MylistFavoriteViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding, onClickMetaItem, onClickDelete)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        /**
         * Lives in the companion because the superclass constructor argument calls it, before any
         * instance member exists.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<FavoriteContent>() {
            // A favorite is the pair the delete matches on.
            override fun areItemsTheSame(oldItem: FavoriteContent, newItem: FavoriteContent) =
                oldItem.id == newItem.id && oldItem.parentMetaId == newItem.parentMetaId
            override fun areContentsTheSame(oldItem: FavoriteContent, newItem: FavoriteContent) = oldItem == newItem
        }
    }
}
