/*
 * Binds one SeriesItem into a data-bound proposal row and forwards a tap on the whole row, with
 * the item's id, parent, type, download flag and title, to the clickItem lambda.
 */
package jp.jalmebex.episode

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.SeriesItem
import jp.jalmebex.episode.databinding.EpisodeItemProposalBinding
import jp.jalmebex.java.MetaType

class EpisodeItemProposalViewHolder(
    private val binding: EpisodeItemProposalBinding,
    private val clickItem: (
        id: Int, parentId: Int?, metaType: MetaType, isDownloadable: Boolean, metaTitle: String?, position: Int) -> Unit
    ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SeriesItem, position: Int) {
        with(binding) {
            content = item
            root.setOnClickListener { clickItem(
                item.id,
                item.parentId,
                item.metaType,
                item.isDownloadable,
                item.title,
                position + 1
            ) }
            // Applies the new content at once, so a recycled row does not briefly show the
            // previous item.
            executePendingBindings()
        }
    }
}
