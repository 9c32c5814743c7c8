/*
 * Binds each submitted Palette to a header holder inflated from its own layout. Rows are matched
 * by paletteId, and a matched row is rebound only when the new Palette is not equal to the old
 * one.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.search.databinding.SearchPaletteHeaderViewHolderBinding

/**
 * The header row of the search palette (the ranking below it); an empty list hides it.
 */
class SearchPaletteHeaderAdapter : ListAdapter<Palette, SearchPaletteHeaderViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPaletteHeaderViewHolder =
        SearchPaletteHeaderViewHolder(
            SearchPaletteHeaderViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SearchPaletteHeaderViewHolder, position: Int) {
        // getItem reads the list last applied by submitList, so position indexes that list.
        holder.bind(getItem(position))
    }

    companion object {
        fun createDiffCallback() = object : DiffUtil.ItemCallback<Palette>() {
            override fun areItemsTheSame(oldItem: Palette, newItem: Palette) = oldItem.paletteId == newItem.paletteId

            override fun areContentsTheSame(oldItem: Palette, newItem: Palette) = oldItem == newItem
        }
    }
}
