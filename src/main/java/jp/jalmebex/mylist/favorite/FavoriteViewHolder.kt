/*
 * Binds one FavoriteContent to a list row and passes row taps and delete-button taps, with the
 * item and its position, to the callbacks given at construction.
 */
package jp.jalmebex.mylist.favorite

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.mylist.databinding.MylistFavoriteViewholderBinding

class FavoriteViewHolder(
    val binding: MylistFavoriteViewholderBinding,
    private val onItemClick: (FavoriteContent, Int) -> Unit,
    private val onDeleteButtonClick: (FavoriteContent, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteContent, position: Int) {
        binding.item = item
        // Applies the new item at once instead of waiting for the next frame.
        binding.executePendingBindings()

        binding.root.setOnClickListener { onItemClick(item, position) }
        binding.deleteButton.setOnClickListener { onDeleteButtonClick(item, position) }
    }
}
