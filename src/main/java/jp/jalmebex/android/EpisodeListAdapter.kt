/*
 * Displays EpisodeItem rows; submitted lists are diffed by id, each created holder gets both
 * callbacks, and binding passes the holder the item together with its adapter position.
 */
package jp.jalmebex.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.android.databinding.ListEpisodeViewholderBinding

/**
 * Episode rows of one group. The download button calls episodeItemCallback with the item; a row
 * click calls listener with (metaId, parentMetaId, isDownloadable, position).
 */
class EpisodeListAdapter(
    private val episodeItemCallback: (item: EpisodeItem) -> Unit,
    private val listener: (
        metaId: Int,
        parentMetaId: Int?,
        isDownloadable: Boolean,
        position: Int
    ) -> Unit,
) : ListAdapter<EpisodeItem, EpisodeViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<EpisodeItem> =
            object : DiffUtil.ItemCallback<EpisodeItem>() {
                // Identity is the item's id: two items with the same id count as one row, and only
                // areContentsTheSame then decides whether that row is rebound.
                override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EpisodeViewHolder(
            ListEpisodeViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            episodeItemCallback,
            listener,
        )

    /**
     * Passes the bind-time index with the item; unchanged rows that a diff only moves are not
     * rebound, so this index is not refreshed on a move.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) =
        holder.bind(getItem(position), position)
}
