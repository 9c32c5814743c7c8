/*
 * Fills one button row with its item's label and wires the row's button to the item's optional
 * click callback.
 */
package jp.jalmebex.episode

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.episode.databinding.EpisodeDetailButtonItemBinding

/**
 * RecylcerView のボタンのビュー用の ViewHolder
 *
 * @param binding item のデータバインディング
 */
class EpisodeDetailButtonViewHolder(private val binding: EpisodeDetailButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * RecylcerView のボタンのバインド処理
     *
     * @param item ボタンに関するデータ
     */
    fun bind(item: EpisodeDetail.ClickableItem) {
        binding.episodeDetailItemText.text = item.text
        binding.episodeDetailItemButton.setOnClickListener {
            // With no callback set, a tap does nothing; otherwise the tap passes the item's id and
            // type.
            item.clickLinkText?.invoke(item.id, item.type)
        }
    }
}
