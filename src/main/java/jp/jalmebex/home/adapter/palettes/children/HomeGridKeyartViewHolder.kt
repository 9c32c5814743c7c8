/*
 * Binds one keyart grid cell. The item goes into the data binding, a click handler is set, and
 * pending bindings run at once.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.home.databinding.HomeGridKeyartItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeGridKeyartViewHolder(
        val binding: HomeGridKeyartItemBinding,
        private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
        private val indexOfPalette: Int, private val paletteId: String
) : HomeGridChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // The position is read when the click happens and made one-based, so adapter position 0
        // reports 1.
        binding.root.setOnClickListener { itemClick(item, bindingAdapterPosition + 1, indexOfPalette, paletteId) }
        binding.executePendingBindings()
    }

}
