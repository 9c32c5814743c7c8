/*
 * Shows EpisodeDetail items through a ListAdapter. Each view holder is built with the parent's
 * context, a fresh binding and the two constructor values, and bind receives the item at its
 * position.
 */
package jp.jalmebex.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.episode.databinding.EpisodeDetailViewholderBinding

/**
 * エピソード詳細のアダプター
 *
 * clickOpen and isConfirmationVideo are handed unchanged to every view holder.
 */
class EpisodeDetailAdapter(
    private val clickOpen: (Boolean) -> Unit,
    private val isConfirmationVideo: Boolean
) : ListAdapter<EpisodeDetail, EpisodeDetailViewHolder>(createDiffCallback()) {

    companion object {

        fun createDiffCallback(): DiffUtil.ItemCallback<EpisodeDetail> =
            object : DiffUtil.ItemCallback<EpisodeDetail>() {
                // The list holds the detail of the shown episode only, so any two items are the
                // same row.
                override fun areItemsTheSame(oldItem: EpisodeDetail, newItem: EpisodeDetail): Boolean = true

                // Because every pair counts as the same row, a changed detail rebinds the existing
                // row instead of removing one row and inserting another.
                override fun areContentsTheSame(oldItem: EpisodeDetail, newItem: EpisodeDetail): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeDetailViewHolder {
        // Inflated without attaching; the RecyclerView attaches the row itself.
        val binding = EpisodeDetailViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the same callback and flag; only the bound item differs.
        return EpisodeDetailViewHolder(parent.context, binding, clickOpen, isConfirmationVideo)
    }

    override fun onBindViewHolder(holder: EpisodeDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
