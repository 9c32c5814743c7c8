/*
 * Binds one thumbnail list row the same way as the poster row: content goes on the binding, image
 * attributes are set for the list view type, then a click handler is attached and the binding is
 * flushed at once.
 */
package jp.jalmebex.home.adapter.palettes.children

import jp.jalmebex.android.ArrangedImageView
import jp.jalmebex.home.PaletteValueContent
import jp.jalmebex.home.databinding.HomeListThumbnailItemBinding
import jp.jalmebex.homeusecase.HomePaletteObject

class HomeListThumbnailViewHolder(
        private val binding: HomeListThumbnailItemBinding,
        private val content: PaletteValueContent,
        private val itemClick: (HomePaletteObject, Int, Int, String) -> Unit,
        private val indexOfPalette: Int, private val isTablet: Boolean, private val paletteId: String
) : HomeListChildViewHolder(binding.root) {
    override fun bind(item: HomePaletteObject, position: Int) {
        binding.content = item
        // A null small thumbnail is still passed through, so the image view gets the missing value
        // together with the layout settings.
        binding.homeMetaImageview.setAttributes(
            item.thumbnail?.small,
            ArrangedImageView.ViewType.LIST.value,
            content.artType,
            content.cardSize,
            isTablet
        )

        // The click position is one-based: the third row, at adapter position 2, reports 3.
        binding.root.setOnClickListener { itemClick(item, bindingAdapterPosition + 1, indexOfPalette, paletteId) }
        binding.executePendingBindings()
    }

}
