/*
 * Fills a data-binding header row from an EpisodeHeader and passes that header's key to onClick
 * when the row is tapped.
 */
package jp.jalmebex.android

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.android.databinding.ListEpisodeHeaderViewholderBinding

class EpisodeHeaderViewHolder(
    private val binding: ListEpisodeHeaderViewholderBinding,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(header: EpisodeHeader) {
        binding.name = header.name
        binding.isClosed = header.isClosed
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // header.
        binding.executePendingBindings()
        // Each bind replaces the listener, so a reused holder reports only the latest header's
        // key.
        binding.root.setOnClickListener { onClick.invoke(header.key) }
    }
}
