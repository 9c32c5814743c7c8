package jp.jalmebex.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.episode.databinding.EpisodeMultiviewAreaBinding

/**
 * マルチビューエリアのアダプター
 *
 * Shows the area as a single row holding every media, and no row while there is none.
 */
class MultiViewAreaAdapter(private val itemClick: (Int) -> Unit) :
    ListAdapter<List<MultiViewMedia>, MultiViewArea>(createDiffCallback()) {

    companion object {

        fun createDiffCallback(): DiffUtil.ItemCallback<List<MultiViewMedia>> =
            object : DiffUtil.ItemCallback<List<MultiViewMedia>>() {
                // There is at most one area, so any two rows are the same row.
                override fun areItemsTheSame(
                    oldItem: List<MultiViewMedia>,
                    newItem: List<MultiViewMedia>
                ): Boolean = true

                override fun areContentsTheSame(
                    oldItem: List<MultiViewMedia>,
                    newItem: List<MultiViewMedia>
                ): Boolean = oldItem == newItem
            }
    }

    fun submit(medias: List<MultiViewMedia>) {
        submitList(if (medias.isEmpty()) null else listOf(medias))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewArea {
        val binding = EpisodeMultiviewAreaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiViewArea(binding, itemClick)
    }

    override fun onBindViewHolder(holder: MultiViewArea, position: Int) {
        holder.bind(getItem(position))
    }
}
