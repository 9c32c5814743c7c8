/*
 * Shows MultiViewMedia items as cards in a RecyclerView, and ListAdapter diffs each submitted list
 * using the companion's callback. Every holder gets the inflated card binding and the same
 * itemClick lambda, and binding hands it the item at its position.
 */
package jp.jalmebex.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.episode.databinding.EpisodeMultiviewViewholderBinding

/**
 * マルチビューのアダプター
 */
class MultiViewAdapter(private val itemClick: (Int) -> Unit) :
    ListAdapter<MultiViewMedia, MultiViewViewHolder>(createDiffCallback()) {

    companion object {
        /**
         * DiffUtil.ItemCallbackを生成します
         *
         * @return DiffUtil.ItemCallback<MultiViewMedia>
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<MultiViewMedia> {
            return object : DiffUtil.ItemCallback<MultiViewMedia>() {
                override fun areItemsTheSame(
                    oldItem: MultiViewMedia,
                    newItem: MultiViewMedia
                ): Boolean {
                    // Identity is mediaId alone, so a changed name, thumbnail or selection updates
                    // the existing card instead of removing and reinserting it.
                    return oldItem.mediaId == newItem.mediaId
                }

                override fun areContentsTheSame(
                    oldItem: MultiViewMedia,
                    newItem: MultiViewMedia
                ): Boolean {
                    // Data-class equality compares all four properties, so toggling only
                    // isSelected still marks the card as changed and rebinds it.
                    return oldItem == newItem
                }
            }
        }
    }

    /**
     * マルチビューのカードを表示するViewHolderを生成します。
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return MultiViewViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val binding = EpisodeMultiviewViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiViewViewHolder(binding, itemClick)
    }

    /**
     * @param holder ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: MultiViewViewHolder, position: Int) {
        val multiViewMedia = getItem(position)
        holder.bind(multiViewMedia)
    }
}
