/*
 * Binds one episode row: it copies an EpisodeContent item into the data-binding layout, sets its
 * display flags, and routes clicks on the favorite, share, download and rating buttons to
 * callbacks supplied by the owner. Because a recycled holder is bound again for other items, every
 * listener is replaced on each bind. Tag labels are built as TextViews and laid out by the flow
 * helper through its referenced ids.
 */
package jp.jalmebex.episode

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.episode.databinding.EpisodeContentViewholderBinding
import jp.jalmebex.java.DownloadState

class EpisodeContentViewHolder(
    private val binding: EpisodeContentViewholderBinding,
    private val onFavoriteClick: (metaId: Int, programId: Int?, parentMetaId: Int) -> Unit,
    private val onShareClick: (message: String, programId: Int?) -> Unit,
    private val onDownloadClick: (EpisodeContent) -> Unit,
    private val onReviewClick: (metaId: Int, score: Int, offsets: Rect) -> Unit,
    private val isConfirmationVideo: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EpisodeContent) {
        binding.content = item
        binding.hasSeries = item.seasonTitle.isNotBlank()
        binding.isCompleted = item.downloadState == DownloadState.Completed
        binding.isConfirmationVideo = isConfirmationVideo

        binding.episodeFavoriteButton.setOnClickListener {
            // The third argument is the parent id when present, else the episode's own id:
            // parentMetaId 7 gives 7, while null with metaId 3 gives 3.
            onFavoriteClick(item.metaId, item.parentMetaId, item.parentMetaId ?: item.metaId!!)
        }
        binding.episodeShareButton.setOnClickListener {
            onShareClick(item.sharingMessage, item.parentMetaId)
        }
        binding.episodeDownloadButton.downloadViewRoot.setOnClickListener {
            onDownloadClick(item)
        }
        binding.episodeRatingButton.setOnClickListener {
            val positions = IntArray(2)
            it.getLocationInWindow(positions)
            // Window coordinates of the button's bounds; a 48×48 button at (100, 200) gives
            // Rect(100, 200, 148, 248).
            val offsets = Rect(
                positions[0],
                positions[1],
                positions[0] + binding.episodeRatingButton.width,
                positions[1] + binding.episodeRatingButton.height
            )
            onReviewClick(item.metaId, item.score, offsets)
        }
        setupTags(item.tags)
        // Applies the new values now, so the recycled row never draws the previous item's data.
        binding.executePendingBindings()
    }

    private fun setupTags(tags: List<String>) {
        // Tag views are kept while the bound tags stay the same; other tags replace the old
        // views. An empty tag list leaves no ids, so the next bind tries again.
        val oldIds = binding.episodeTagFlow.referencedIds
        if (oldIds.isNotEmpty()) {
            // A missing view maps to null, so the lists differ and the tags are rebuilt.
            val oldTags = oldIds.map {
                binding.episodeRootGroup.findViewById<TextView>(it)?.text?.toString()
            }
            if (oldTags == tags) {
                // already inflated the views
                return
            }
            oldIds.forEach { id ->
                binding.episodeRootGroup.findViewById<View>(id)?.let {
                    binding.episodeRootGroup.removeView(it)
                }
            }
        }

        val tagIds = IntArray(tags.size)
        val tagPadding = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        // Ids are stored in tag order, which is the order the flow places them.
        tags.forEachIndexed { index, tag ->
            val tagView = TextView(binding.root.context, null, R.attr.programTag)
            tagView.text = tag
            tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding)
            tagView.id = View.generateViewId()
            binding.episodeRootGroup.addView(tagView)
            tagIds[index] = tagView.id
        }
        binding.episodeTagFlow.referencedIds = tagIds
    }

}
