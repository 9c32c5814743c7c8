/*
 * Binds one SearchContent to a row view and sends row clicks to a callback supplied by whoever
 * creates the holder.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.search.databinding.SearchMetaResultItemViewholderBinding

class SearchMetaResultItemViewHolder(
    private val binding: SearchMetaResultItemViewholderBinding,
    private val onItemClick: ((SearchContent, Boolean, Int) -> Unit)) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SearchContent, position: Int) {
        binding.apply {
            content = item
            // An empty string is used when Thumbnail gives no small URL, so the binding variable
            // is never null.
            thumbnailUrl = Thumbnail(item.thumbnail).small ?: ""
            // Flushes the pending binding now so the row shows the new item at once instead of on
            // the next frame.
            executePendingBindings()
        }
        // The listener captures this item and reports the holder's current adapter position.
        binding.root.setOnClickListener {
            onItemClick.invoke(item, item.isDownloadable, bindingAdapterPosition)
        }
    }
}
