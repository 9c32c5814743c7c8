/*
 * Binds one EpisodeItem to a data-bound list row and forwards taps on the row and on its
 * download-state view to owner-supplied callbacks.
 */
package jp.jalmebex.android

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.databinding.ListEpisodeViewholderBinding

class EpisodeViewHolder(
  private val binding: ListEpisodeViewholderBinding,
  private val downloadClick: (item: EpisodeItem) -> Unit,
  private val itemClick: (
      metaId: Int,
      parentMetaId: Int?,
      isDownloadable: Boolean,
      position: Int
  ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: EpisodeItem, position: Int) {
    binding.content = item
    binding.root.setOnClickListener {
      itemClick(item.id, item.parentMetaId, item.isDownloadable, position)
    }
    binding.programDownloadState.setOnClickListener {
      downloadClick(item)
    }
    // Applies the new content at once, so a recycled row does not briefly show the previous item.
    binding.executePendingBindings()
  }

}
