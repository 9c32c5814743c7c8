/*
 * Binds one EpisodeItem into a data-binding row and reports a click on the whole row with the
 * item's id and downloadable flag.
 */
package jp.jalmebex.program

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.program.databinding.ProgramNextEpisodeViewholderBinding

class ProgramNextEpisodeViewHolder(
    private val binding: ProgramNextEpisodeViewholderBinding,
    private val itemClick: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EpisodeItem) {
        binding.nextEpisode = item
        binding.root.setOnClickListener { itemClick.invoke(item.id, item.isDownloadable) }
        // Applies the binding now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
