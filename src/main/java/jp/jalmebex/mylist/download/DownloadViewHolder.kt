/*
 * Binds one DownloadContent to its data-binding layout and routes row and download-button clicks
 * to callbacks supplied by the adapter.
 */
package jp.jalmebex.mylist.download

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.mylist.databinding.MylistDownloadViewholderBinding

class DownloadViewHolder(
    val binding: MylistDownloadViewholderBinding,
    private val onItemClick: (DownloadContent, Int) -> Unit,
    private val onDownloadButtonClick: (DownloadContent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DownloadContent, isEditing: Boolean, position: Int) {
        binding.run {
            this.item = item
            this.isEditing = isEditing
            // Applies the new values now, so a recycled row does not show the previous item's
            // data.
            executePendingBindings()
            root.setOnClickListener {
                // The checkbox is flipped right away, before the callback runs.
                checkbox.isChecked = !checkbox.isChecked
                onItemClick(item, position)
            }
            episodeDownloadState.setOnClickListener {
                onDownloadButtonClick(item)
            }
        }
    }
}
