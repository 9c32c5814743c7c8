/*
 * Gives a RecyclerView one button row per clickable item. Each row is inflated through the
 * generated binding, wrapped in a view holder and filled from the item at the same position.
 */
package jp.jalmebex.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.episode.databinding.EpisodeDetailButtonItemBinding

/**
 * RecyclerView のアダプター
 */
class EpisodeDetailButtonAdapter(val item: List<EpisodeDetail.ClickableItem>) : RecyclerView.Adapter<EpisodeDetailButtonViewHolder>() {

    override fun getItemCount() = item.size

    /**
     * Inflated with attachToRoot set to false, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EpisodeDetailButtonItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
            .let {
                EpisodeDetailButtonViewHolder(it)
            }

    override fun onBindViewHolder(holder: EpisodeDetailButtonViewHolder, position: Int) {
        item[position].let {
            holder.bind(it)
        }
    }
}
