/*
 * Lists recommended SeriesItem entries through a ListAdapter. Rows match by id and redraw when
 * equals differs. Each holder gets the shared clickItem callback, plus the adapter position at
 * bind time.
 */
package jp.jalmebex.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.android.SeriesItem
import jp.jalmebex.episode.databinding.EpisodeItemProposalBinding
import jp.jalmebex.java.MetaType

/**
 * 次の話画面のおすすめ作品のアダプター
 *
 * clickItem receives the item fields and its one-based position.
 */
class EpisodeProposalAdapter(
    private val clickItem: (
        id: Int, parentId: Int?, metaType: MetaType, isDownloadable: Boolean, metaTitle: String?, position: Int) -> Unit
) : ListAdapter<SeriesItem, EpisodeItemProposalViewHolder>(createDiffCallback()) {

    companion object {

        fun createDiffCallback(): DiffUtil.ItemCallback<SeriesItem> =
            object : DiffUtil.ItemCallback<SeriesItem>() {
                // The same id means the same row, so a reordered list moves rows rather than
                // recreating them.
                override fun areItemsTheSame(oldItem: SeriesItem, newItem: SeriesItem): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: SeriesItem, newItem: SeriesItem): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeItemProposalViewHolder {
        val binding = EpisodeItemProposalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // One callback instance is shared by every holder.
        return EpisodeItemProposalViewHolder(binding, clickItem)
    }

    override fun onBindViewHolder(holder: EpisodeItemProposalViewHolder, position: Int) {
        // Passing position lets the holder report where the item sits in the list.
        holder.bind(getItem(position), position)
    }
}
