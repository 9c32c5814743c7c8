/*
 * Binds one Attribute to a person row and reports clicks to the callback together with a position.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.search.databinding.SearchPersonResultItemViewholderBinding

class SearchPersonResultItemViewHolder(
    private val binding: SearchPersonResultItemViewholderBinding,
    private val onItemClick: ((Attribute, Int) -> Unit)) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Attribute, position: Int) {
        binding.apply {
            this.person = item
            executePendingBindings()
        }
        binding.root.setOnClickListener {
            // position is the value passed to bind and captured when the listener was set, unlike
            // bindingAdapterPosition, which is read at click time.
            onItemClick.invoke(item, position)
        }
    }
}
