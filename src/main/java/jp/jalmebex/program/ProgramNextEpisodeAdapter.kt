/*
 * Shows EpisodeItem rows through ProgramNextEpisodeViewHolder, giving each holder the itemClick
 * callback. Lists are diffed by episode id and then by equality, so a change in download state
 * rebinds the row in place.
 */
package jp.jalmebex.program

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.program.databinding.ProgramNextEpisodeViewholderBinding

/**
 * Shows the episode to watch next; itemClick gets its id and download flag.
 */
class ProgramNextEpisodeAdapter(
    private val itemClick: (Int, Boolean) -> Unit
) : ListAdapter<EpisodeItem, ProgramNextEpisodeViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<EpisodeItem> =
            object : DiffUtil.ItemCallback<EpisodeItem>() {
                override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem) =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramNextEpisodeViewHolder {
        val binding = ProgramNextEpisodeViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgramNextEpisodeViewHolder(binding, itemClick)
    }

    override fun onBindViewHolder(holder: ProgramNextEpisodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
