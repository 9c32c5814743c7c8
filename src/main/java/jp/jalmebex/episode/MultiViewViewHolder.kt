/*
 * Binds one MultiViewMedia into a data-bound row. bind sets the layout variable, configures the
 * thumbnail view, wires a click that reports the media id, and then flushes the bindings.
 */
package jp.jalmebex.episode

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.episode.databinding.EpisodeMultiviewViewholderBinding

class MultiViewViewHolder(
    private val binding: EpisodeMultiviewViewholderBinding,
    private val itemClick: (mediaId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MultiViewMedia) {
        binding.media = item

        binding.episodeThumbnailImage.setAttributes(
            item.thumbnailUrl,
            ArrangedImageView.ViewType.SLIDER.value,
            ArrangedImageView.ArtType.THUMBNAIL.value,
            ArrangedImageView.CardSize.MEDIUM.value
        )
        binding.root.setOnClickListener {
            itemClick(item.mediaId)
        }

        // Applies pending bindings now, so a recycled row shows this item at once instead of one
        // frame later.
        binding.executePendingBindings()
    }
}
