/*
 * Shows a palette's header text as a section title; bind copies Palette.header into the title view
 * and flushes the binding at once.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.search.databinding.SearchPaletteHeaderViewHolderBinding

class SearchPaletteHeaderViewHolder(val binding: SearchPaletteHeaderViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(palette: Palette) {
        binding.apply {
            title.text = palette.header
            executePendingBindings()
        }
    }
}
