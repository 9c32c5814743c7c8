/*
 * Binds one RentalContent to a data-bound row and forwards taps to the callback.
 */
package jp.jalmebex.mylist.rental

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.mylist.databinding.MylistRentalViewholderBinding

class RentalViewHolder(
    val binding: MylistRentalViewholderBinding,
    private val onItemClick: (RentalContent, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RentalContent, position: Int) {
        binding.content = item
        // Applies the binding at once, so a recycled row does not briefly show stale content.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            onItemClick(item, position)
        }
    }
}
