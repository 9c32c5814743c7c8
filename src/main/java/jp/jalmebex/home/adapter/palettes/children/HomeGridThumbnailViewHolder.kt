/*
 * Binds one thumbnail grid cell. Unlike the keyart and poster holders, this holder keeps its
 * binding private.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.home.databinding.HomeGridThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeGridThumbnailViewHolder(
        private val binding: HomeGridThumbnailItemBinding,
        private val itemClick: (HomePaletteObject,Int, Int, String) -> Unit,
        private val indexOfPalette: Int, private val paletteId: String
) : HomeGridChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // If the holder is no longer bound when clicked, bindingAdapterPosition is NO_POSITION
        // (-1), so the callback receives 0.
        binding.root.setOnClickListener { itemClick(item, bindingAdapterPosition + 1, indexOfPalette, paletteId) }
        binding.executePendingBindings()
    }

}
