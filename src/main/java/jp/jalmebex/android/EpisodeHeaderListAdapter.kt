/*
 * Binds a list of EpisodeHeader rows for a RecyclerView; ListAdapter diffs each submitted list
 * with the callback below, and every view holder it creates gets the same expandClickListener to
 * report clicks.
 */
package jp.jalmebex.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.android.databinding.ListEpisodeHeaderViewholderBinding

/**
 * Shows the header row of one episode group. A click passes the header's key to
 * expandClickListener, which opens or closes the group.
 */
class EpisodeHeaderListAdapter(
    private val expandClickListener: (String) -> Unit,
) : ListAdapter<EpisodeHeader, EpisodeHeaderViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<EpisodeHeader> =
            object : DiffUtil.ItemCallback<EpisodeHeader>() {
                // Rows are matched by key, so a header whose other fields change while its key
                // stays is updated in place rather than removed and reinserted.
                override fun areItemsTheSame(oldItem: EpisodeHeader, newItem: EpisodeHeader): Boolean =
                    oldItem.key == newItem.key

                // Uses equals, so any difference it sees causes the matched row to be bound again.
                override fun areContentsTheSame(oldItem: EpisodeHeader, newItem: EpisodeHeader): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EpisodeHeaderViewHolder(
            ListEpisodeHeaderViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            expandClickListener,
        )

    override fun onBindViewHolder(holder: EpisodeHeaderViewHolder, position: Int) =
        holder.bind(getItem(position))
}
