/*
 * Shows a list of EpisodeContent rows in a RecyclerView. Each view holder gets all the click
 * callbacks and the confirmation flag when it is created. Binding only passes the current item to
 * the holder. The diff treats rows with the same metaId as the same item and compares their
 * contents with data-class equality. A change to any field, such as isFavorite or downloadState,
 * therefore rebinds that row without replacing it.
 */
package jp.jalmebex.episode

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.episode.databinding.EpisodeContentViewholderBinding

class EpisodeContentAdapter(
    private val onFavoriteClick: (metaId: Int, position: Int?, toFavorite: Int) -> Unit,
    private val onShareClick: (metaId: String, position: Int?) -> Unit,
    private val onDownloadClick: (episodeContent: EpisodeContent) -> Unit,
    private val onReviewClick: (metaId: Int, position: Int, focusedRect: Rect) -> Unit,
    private val isConfirmationVideo: Boolean
) : ListAdapter<EpisodeContent, EpisodeContentViewHolder>(createDiffCallback()) {

    companion object {

        /**
         * It is called in the superclass constructor argument, so it lives in the companion and
         * cannot use instance state.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<EpisodeContent> =
            object : DiffUtil.ItemCallback<EpisodeContent>() {
                override fun areItemsTheSame(
                    oldItem: EpisodeContent,
                    newItem: EpisodeContent
                ): Boolean {
                    return oldItem.metaId == newItem.metaId
                }

                override fun areContentsTheSame(
                    oldItem: EpisodeContent,
                    newItem: EpisodeContent
                ): Boolean {
                    // Full structural equality means one changed field makes DiffUtil rebind this
                    // row.
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeContentViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = EpisodeContentViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EpisodeContentViewHolder(
            binding,
            onFavoriteClick,
            onShareClick,
            onDownloadClick,
            onReviewClick,
            isConfirmationVideo
        )
    }

    override fun onBindViewHolder(holder: EpisodeContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
