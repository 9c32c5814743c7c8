/*
 * Binds one poster grid cell by setting the item on the binding and sending its clicks to the
 * shared callback.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.home.databinding.HomeGridPosterItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeGridPosterViewHolder(
        val binding: HomeGridPosterItemBinding,
        private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
        private val indexOfPalette: Int, private val paletteId: String
) : HomeGridChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // The callback gets the one-based position read at click time, plus this palette's index
        // and id, which are fixed when the holder is built.
        binding.root.setOnClickListener { itemClick(item, bindingAdapterPosition + 1, indexOfPalette, paletteId) }
        binding.executePendingBindings()
    }

}
